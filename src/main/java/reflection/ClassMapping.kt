package reflection

import kotlin.jvm.internal.b_2

object ClassMapping {
    // The Java class that a class reference stands for.
    fun toJavaClass(reference: b_2): Class<*> = reference.jClass
}

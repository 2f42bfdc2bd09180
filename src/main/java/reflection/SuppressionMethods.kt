/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the object is
 * initialized, and holds null when the runtime has none.
 */
package reflection

import java.lang.reflect.Method

internal object SuppressionMethods {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods

        addSuppressedMethod =
            throwableMethods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes
                    .singleOrNull() == Throwable::class.java
            }
    }
}

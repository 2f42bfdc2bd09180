/*
 * Lookup uses the exact class key, so a subclass of a registered class is not matched and gives
 * null.
 */
package di

// Instances by the class they are asked for under.
class DependencyContainer(private val instances: Map<Class<*>, Any>) {
    fun get(type: Class<*>): Any? = instances[type]
}

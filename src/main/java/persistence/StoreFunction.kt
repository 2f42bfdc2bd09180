/*
 * Declares one untyped callback that takes a value and returns one.
 */
package persistence

// Work on the open database, run inside one transaction.
interface StoreFunction {
    fun apply(obj: Any?): Any?
}

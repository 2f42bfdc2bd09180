/*
 * One method takes a critical section and returns an untyped result.
 */
package store

import synchronization.CriticalSection

// A store that runs critical sections under its lock.
interface EventStore {
    fun runGuarded(section: CriticalSection): Any?
}

/*
 * A single untyped-result method, implemented for example by ScheduleTask.
 */
package synchronization

// Work that runs while its store holds the lock (inside one transaction).
interface CriticalSection {
    fun execute(): Any?
}

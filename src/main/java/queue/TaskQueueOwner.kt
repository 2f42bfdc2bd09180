/*
 * A base class holding a mutable task list and the active task.
 */
package queue

// Tasks waiting to run; while activeTask is set the queue does not advance.
open class TaskQueueOwner {
    @JvmField val pendingTasks: MutableList<Any> = ArrayList()
    @JvmField var activeTask: Any? = null
}

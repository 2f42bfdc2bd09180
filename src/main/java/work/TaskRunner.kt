/*
 * Adds no ordering or threading of its own; the executor decides both.
 */
package work

import java.util.concurrent.Executor

// Hands each submitted task to its executor.
class TaskRunner(private val executor: Executor) {
    fun submit(task: Runnable) = executor.execute(task)
}

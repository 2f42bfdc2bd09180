/*
 * Turns a finished, possibly null Task into the next untyped value.
 */
package tasks

import com.google.android.gms.tasks.Task

interface TaskContinuation {
    fun then(task: Task<*>?): Any?
}

/*
 * A callback given the finished Task, which may be null.
 */
package tasks

import com.google.android.gms.tasks.Task

interface TaskCompleteListener {
    fun onComplete(task: Task<*>?)
}

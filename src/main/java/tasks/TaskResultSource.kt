package tasks

import com.google.android.gms.tasks.TaskCompletionSource

// The producer side of a Task: setResult completes it.
class TaskResultSource : TaskCompletionSource<Any?>()

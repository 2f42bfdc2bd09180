package app.dispatch

import queue.TaskQueueOwner
import work.TaskRunner

// A task queue whose drains run on its runner.
class TaskHost(@JvmField val runner: TaskRunner) : TaskQueueOwner()

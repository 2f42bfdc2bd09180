package tasks

// HostTask(host, 5) drains the host's queue (TaskDispatcher kind 5).
typealias HostTask = app.dispatch.TaskDispatcher

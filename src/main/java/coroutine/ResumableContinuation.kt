package coroutine

typealias ResumableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

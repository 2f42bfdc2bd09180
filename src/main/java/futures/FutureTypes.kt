package futures

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

// The input future and the transform of an asynchronous future transformation.
typealias FutureSource = ListenableFuture<Any?>
typealias FutureTarget = AsyncFunction<Any?, Any?>

/*
 * A call carries a Canceller whose volatile flag stays true once any thread sets it, and a
 * callback gets either a failure or a response.
 */
package http

class HttpCall {
    val canceller = Canceller()

    class Canceller {
        @Volatile private var canceled = false

        fun cancel() {
            canceled = true
        }

        fun isCanceled() = canceled
    }
}

class HttpResponse

interface HttpCallback {
    fun onFailure(call: HttpCall, e: Throwable)

    fun onResponse(call: HttpCall, response: HttpResponse)
}

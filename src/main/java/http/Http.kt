package http

class HttpCall(val url: String) {
    val canceller = Canceller()

    class Canceller {
        @Volatile private var canceled = false

        fun cancel() {
            canceled = true
        }

        fun isCanceled() = canceled
    }
}

class HttpResponse(val code: Int, val body: String?)

interface HttpCallback {
    fun onFailure(call: HttpCall, e: Throwable)

    fun onResponse(call: HttpCall, response: HttpResponse)
}

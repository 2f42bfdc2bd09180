/*
 * Resumes a coroutine with a failure when a Volley request fails: type 0 wraps the VolleyError in
 * GeoError, and any other type passes the VolleyError through unchanged.
 */
package app.callbacks

import cloud.mindbox.mobile_sdk.inapp.domain.models.GeoError

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlinx.coroutines.CancellableContinuation

import kotlin.Result

class ContinuationErrorListener(
    val continuation: CancellableContinuation<*>,
    val type: Int,
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        when (type) {
            0 -> {
                continuation.resumeWith(Result.failure(GeoError(error)))
            }

            else -> {
                continuation.resumeWith(Result.failure(error))
            }
        }
    }
}

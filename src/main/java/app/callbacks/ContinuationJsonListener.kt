/*
 * Bridges a Volley JSON request to a suspended coroutine. A response resumes it with the JSON
 * object's text, and an error resumes it with the VolleyError wrapped in
 * CustomerSegmentationError.
 */
package app.callbacks

import cloud.mindbox.mobile_sdk.inapp.domain.models.CustomerSegmentationError

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlinx.coroutines.CancellableContinuation

import kotlin.Result

import org.json.JSONObject

class ContinuationJsonListener(val continuation: CancellableContinuation<String?>) : Response.ErrorListener,
    Response.Listener<JSONObject?> {
    override fun onErrorResponse(error: VolleyError) {
        continuation.resumeWith(Result.failure(CustomerSegmentationError(error)))
    }

    override fun onResponse(response: JSONObject?) {
        continuation.resumeWith(Result.success(response!!.toString()))
    }
}

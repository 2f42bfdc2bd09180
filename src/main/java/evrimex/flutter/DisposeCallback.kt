package evrimex.flutter

import app.util.logErrorAppend
import io.flutter.plugin.common.MethodChannel

/**
 * Handles the result of a dispose call. Only errors are logged; success and notImplemented just
 * read kind and do nothing.
 */
class DisposeCallback(val kind: Int) : MethodChannel.Result {

    private fun clearState() {}

    private fun resetState() {}

    private fun handleResult(result: Any?) {}

    private fun handleOutcome(outcome: Any?) {}

    /**
     * Every kind writes the same "Error during dispose: <code> - " prefix and message under the
     * EvrimexPlayerFactory tag.
     */
    override fun error(errorCode: String, message: String?, details: Any?) {
        when (kind) {
            0 -> {
                StringBuilder("Error during dispose: ").append(errorCode).append(" - ").logErrorAppend(
                    message,
                    "EvrimexPlayerFactory"
                )
            }
            else -> {
                StringBuilder("Error during dispose: ").append(errorCode).append(" - ").logErrorAppend(
                    message,
                    "EvrimexPlayerFactory"
                )
            }
        }
    }

    override fun notImplemented() {
        val kind = this.kind
    }

    override fun success(result: Any?) {
        val kind = this.kind
    }
}

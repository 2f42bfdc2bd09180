package evrimex.flutter

import app.util.logErrorAppend
import io.flutter.plugin.common.MethodChannel

/**
 * Handles the result of a dispose call. Only errors are logged; success and notImplemented do
 * nothing.
 */
class DisposeCallback(val kind: Int) : MethodChannel.Result {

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

    override fun notImplemented() {}

    override fun success(result: Any?) {}
}

// Stand-in for the Mindbox SDK's entry object (not served): keeps what it is handed and answers from it.
package cloud.mindbox.mobile_sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CopyOnWriteArrayList

object c_2 {
    // The SDK object itself, which loggers get as their source.
    @JvmField val a_4: c_2 = this
    // Data key that marks a push sent by the SDK's own service.
    const val MARKER = "uniqueKey"

    var domain: String? = null; private set
    var endpointId: String? = null; private set
    var providers: List<Any> = emptyList(); private set
    var token: String? = null; private set
    var tokenProvider: Any? = null; private set
    val handled: MutableList<RemoteMessage> = CopyOnWriteArrayList()

    fun init(context: Context, domain: String, endpointId: String) {
        this.domain = domain
        this.endpointId = endpointId
    }

    @JvmStatic fun j(context: Context, providers: List<Any>) {
        this.providers = providers
    }

    // Takes only its own messages; any other falls through to the app.
    @JvmStatic fun g(context: Context, message: RemoteMessage, extra: Map<String, Any?>): Boolean {
        if (!message.data.containsKey(MARKER)) return false
        handled += message
        return true
    }

    @JvmStatic fun s(context: Context, token: String, provider: Any) {
        this.token = token
        tokenProvider = provider
    }
}

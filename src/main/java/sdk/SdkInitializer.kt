/*
 * Stores the application, domain and endpoint id until init passes them to c_2.init.
 */
package sdk

import android.app.Application
import cloud.mindbox.mobile_sdk.c_2

class SdkInitializer(
    private val application: Application,
    private val domain: String,
    private val endpointId: String,
) {
    fun init() = c_2.init(application, domain, endpointId)
}

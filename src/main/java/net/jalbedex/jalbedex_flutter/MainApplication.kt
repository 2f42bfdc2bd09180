/*
 * At process start it runs SdkInitializer with a fixed domain and endpoint id, then passes the
 * application context and a list holding FirebasePushService to c_2.j.
 */
package net.jalbedex.jalbedex_flutter

import android.app.Application
import push.FirebasePushService
import sdk.SdkInitializer

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Инициализация SDK
        SdkInitializer(
            application = this,
            domain = "api.mindbox.ru",
            endpointId = "YOUR_ENDPOINT_ID"
        ).init()

        // Добавление обработчика провайдеров
        cloud.mindbox.mobile_sdk.c_2.j(
            applicationContext,
            listOf(FirebasePushService)
        )
    }
}

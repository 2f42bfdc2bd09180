/*
 * Turns the in-app show limits from a config into ShowLimitsSettings and stores them in the
 * session storage manager.
 */
package app.callbacks

import cloud.mindbox.mobile_sdk.inapp.data.managers.SessionStorageManager

import config.InAppConfig

import limits.ShowLimitsSettings

class InAppSettingsApplier(
    val sessionStorageManager: SessionStorageManager,
) : InAppConfigHandler {
    fun logAndApplySettings(config: InAppConfig) {
        // Passes a multi-line text of the three limits to b_2.E before applying them; a missing
        // settings or inapp section appears as null in that text.
        android.support.v4.media.session.b_2.E(
            cloud.mindbox.mobile_sdk.c_2.a_4,
            """
            Settings for inapp from config:
            maxInappsPerSession = ${config.settings?.inapp?.maxInappsPerSession}
            maxInappsPerDay = ${config.settings?.inapp?.maxInappsPerDay}
            minIntervalBetweenShows = ${config.settings?.inapp?.minIntervalBetweenShows?.value} ms
        """.trimIndent()
        )

        // Each limit stays null when settings or inapp is absent, so a config without them stores
        // all-null limits.
        val limits = ShowLimitsSettings(
            config.settings?.inapp?.maxInappsPerSession,
            config.settings?.inapp?.maxInappsPerDay,
            config.settings?.inapp?.minIntervalBetweenShows,
        )
        sessionStorageManager.setInAppShowLimitsSettings(limits)
    }
}

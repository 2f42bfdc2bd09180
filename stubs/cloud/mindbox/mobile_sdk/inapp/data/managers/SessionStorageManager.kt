// Stand-in for the Mindbox SDK's session storage: keeps the in-app show limits it is given.
package cloud.mindbox.mobile_sdk.inapp.data.managers

import limits.ShowLimitsSettings

class SessionStorageManager {
    var showLimits: ShowLimitsSettings? = null
        private set

    fun setInAppShowLimitsSettings(settings: ShowLimitsSettings) {
        showLimits = settings
    }
}

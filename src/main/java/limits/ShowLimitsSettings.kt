/*
 * Limits on showing in-apps per session, per day and between shows, and each of them may be null.
 */
package limits

import config.InAppConfig

data class ShowLimitsSettings(
    val maxInappsPerSession: Int?,
    val maxInappsPerDay: Int?,
    val minIntervalBetweenShows: InAppConfig.Interval?,
)

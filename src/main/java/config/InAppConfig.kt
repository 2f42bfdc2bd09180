/*
 * Nested in-app display limits where any level may be null, so readers must handle absence.
 */
package config

data class InAppConfig(val settings: Settings?) {
    data class Settings(val inapp: InApp?)

    data class InApp(val maxInappsPerSession: Int?, val maxInappsPerDay: Int?, val minIntervalBetweenShows: Interval?)

    // A time span in milliseconds.
    data class Interval(val value: Long)
}

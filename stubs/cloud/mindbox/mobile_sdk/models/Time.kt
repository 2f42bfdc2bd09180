// Stand-in for the Mindbox SDK's timestamp helpers (minified names); times are epoch milliseconds.
package cloud.mindbox.mobile_sdk.models

object j_2 {
    fun toTimestamp(millis: Long): Long = millis
}

object i {
    fun minus_8fdhAfE(time: Long, other: Long): Long = time - other
}

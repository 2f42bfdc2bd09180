// Stand-in for the Mindbox SDK's time text reader (minified name).
package cloud.mindbox.mobile_sdk

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object a {
    // Reads UTC text such as 2024-05-01T10:15:30.250 into epoch milliseconds.
    fun c(text: String): Long = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!.time
}

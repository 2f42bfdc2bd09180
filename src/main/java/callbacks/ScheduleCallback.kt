/*
 * A fun interface, so a Kotlin lambda can implement it.
 */
package callbacks

// Handed over when an event is scheduled; told the outcome: null once stored, else the error.
fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}

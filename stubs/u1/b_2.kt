// Stand-in for the Mindbox SDK's in-app repository (minified name): keeps the last state change time.
package u1

class b_2 {
    private var lastChange = 0L

    fun getLastInappDismissTime_6_M6Yu0(): Long = lastChange

    fun saveInAppStateChangeTime_g63CJvI(time: Long) {
        lastChange = time
    }
}

/*
 * Coalesces settle requests: the latest target wins, and only one frame callback is posted at a
 * time.
 */
package sheet

import android.view.View
import androidx.core.view.ViewCompat
import app.dispatch.TaskDispatcher
import com.google.android.material.sidesheet.SideSheetBehavior

// Keeps a side sheet settling toward targetState, one animation frame at a time.
class SettleTracker(@JvmField val behavior: SideSheetBehavior<*>, private val view: View) {
    @JvmField var settlePosted = false
    @JvmField var targetState = 0
    private val settle = TaskDispatcher(this, 4)

    fun settleTo(state: Int) {
        targetState = state
        // Calls made before the frame runs only update targetState; the posted task reads the
        // newest value when it runs.
        if (!settlePosted) {
            ViewCompat.postOnAnimation(view, settle)
            settlePosted = true
        }
    }
}

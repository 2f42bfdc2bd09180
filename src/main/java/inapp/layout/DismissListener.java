/*
 * Callback with one method, run when something is dismissed.
 */
package inapp.layout;

public interface DismissListener {
    void onDismiss();
}

/*
 * Snackbar gravity where only the vertical part varies; the horizontal part is always the fixed
 * CENTER constant in hashCode and toString. Equality compares only the vertical value.
 */
package inapp.layout;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType$Snackbar$Position$Gravity$HorizontalGravity;
import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType$Snackbar$Position$Gravity$VerticalGravity;

public final class SnackbarGravity {
    public final InAppType$Snackbar$Position$Gravity$VerticalGravity vertical;

    public SnackbarGravity(InAppType$Snackbar$Position$Gravity$VerticalGravity vertical) {
        this.vertical = vertical;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnackbarGravity)) return false;
        SnackbarGravity g = (SnackbarGravity) o;
        // Compares by reference, so two vertical values are equal only if they are the same
        // object.
        if (this.vertical != g.vertical) return false;
        return true;
    }

    public int hashCode() {
        int result = InAppType$Snackbar$Position$Gravity$HorizontalGravity.CENTER.hashCode();
        // Calls hashCode on vertical directly, so an instance built with null throws
        // NullPointerException here while equals still works.
        result = result * 31 + this.vertical.hashCode();
        return result;
    }

    public String toString() {
        return "Gravity(horizontal=" + InAppType$Snackbar$Position$Gravity$HorizontalGravity.CENTER + ", vertical=" + this.vertical + ')';
    }
}

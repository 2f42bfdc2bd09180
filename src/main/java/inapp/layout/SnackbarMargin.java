/*
 * Immutable snackbar margin of four int values, compared by value. The kind is fixed to the DP
 * constant, which starts the hash and leads the text form. Note the field and constructor order is
 * top, left, right, bottom.
 */
package inapp.layout;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType$Snackbar$Position$Margin$MarginKind;

public final class SnackbarMargin {
    public final int top;
    public final int left;
    public final int right;
    public final int bottom;

    /**
     * Arguments are taken in the order top, left, right, bottom, which differs from
     * CloseButtonPosition's top, right, left, bottom.
     */
    public SnackbarMargin(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnackbarMargin)) return false;
        SnackbarMargin m = (SnackbarMargin) o;
        if (this.top != m.top) return false;
        if (this.left != m.left) return false;
        if (this.right != m.right) return false;
        if (this.bottom != m.bottom) return false;
        return true;
    }

    public int hashCode() {
        // Starting from the constant kind hash gives every instance the same seed; only the four
        // ints vary the result.
        int result = InAppType$Snackbar$Position$Margin$MarginKind.DP.hashCode();
        result = result*31 + this.top;
        result = result * 31 + this.left;
        result = result * 31 + this.right;
        result = result * 31 + this.bottom;

        return result;
    }

    public String toString() {
        return "Margin(kind=" + InAppType$Snackbar$Position$Margin$MarginKind.DP + ", top=" + this.top + ", left=" + this.left + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}

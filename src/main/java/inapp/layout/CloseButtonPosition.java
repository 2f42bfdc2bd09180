/*
 * Immutable holder of four double offsets for a close button, with value equality over those
 * offsets. The kind is never stored: hashCode and toString fold in the fixed PROPORTION constant,
 * so every instance reports that same kind.
 */
package inapp.layout;

import cloud.mindbox.mobile_sdk.inapp.domain.models.Element$CloseButton$Position$Kind;

public final class CloseButtonPosition {
    public final double top;
    public final double right;
    public final double left;
    public final double bottom;

    public CloseButtonPosition(double top, double right, double left, double bottom) {
        this.top = top;
        this.right = right;
        this.left = left;
        this.bottom = bottom;
    }

    /**
     * Overrides Object.equals even without the annotation; Double.compare makes NaN equal NaN and
     * 0.0 differ from -0.0, which matches hashing by doubleToLongBits, so equal objects hash
     * equally.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloseButtonPosition)) return false;
        CloseButtonPosition p = (CloseButtonPosition) o;
        if (Double.compare(this.top, p.top) != 0) return false;
        if (Double.compare(this.right, p.right) != 0) return false;
        if (Double.compare(this.left, p.left) != 0) return false;
        if (Double.compare(this.bottom, p.bottom) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each double is turned into its long bits and the two halves are XORed, then combined
        // with the usual multiply-by-31 scheme.
        long t = Double.doubleToLongBits(this.top);
        int result = (int) (t^(t>>>32));
        long r = Double.doubleToLongBits(this.right);
        result = result*31 + (int) (r^(r>>>32));
        long l = Double.doubleToLongBits(this.left);
        result = result*31 + (int) (l^(l>>>32));
        long b = Double.doubleToLongBits(this.bottom);
        result = result*31 + (int) (b^(b>>>32));
        // Adds the same term to every hash, so it never separates two instances.
        Element$CloseButton$Position$Kind k = Element$CloseButton$Position$Kind.PROPORTION;
        result = result*31 + k.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "Position(top=" + this.top + ", right=" + this.right + ", left=" + this.left + ", bottom=" + this.bottom + ", kind=" + Element$CloseButton$Position$Kind.PROPORTION + ')';
    }
}

/*
 * Immutable width and height pair in doubles for a close button, compared by value. Its kind is
 * not stored: hashCode and toString always use the fixed DP constant.
 */
package inapp.layout;

import cloud.mindbox.mobile_sdk.inapp.domain.models.Element$CloseButton$Size$Kind;

public final class CloseButtonSize {
    public final double width;
    public final double height;

    public CloseButtonSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloseButtonSize)) return false;
        CloseButtonSize s = (CloseButtonSize) o;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, consistent with
        // the bit-based hash below.
        if (Double.compare(this.width, s.width) != 0) return false;
        if (Double.compare(this.height, s.height) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long w = Double.doubleToLongBits(this.width);
        int result = (int) (w ^ (w >>> 32));
        long h = Double.doubleToLongBits(this.height);
        result = result * 31 + (int) (h ^ (h >>> 32));
        // The constant term is identical for every instance and only shifts the hash.
        result = result * 31 + Element$CloseButton$Size$Kind.DP.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ", kind=" + Element$CloseButton$Size$Kind.DP + ')';
    }
}

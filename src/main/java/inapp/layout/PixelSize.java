/*
 * Immutable integer width and height with value equality; the text form carries no kind.
 */
package inapp.layout;

public final class PixelSize {
    public final int width;
    public final int height;
    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PixelSize)) return false;
        PixelSize p = (PixelSize) o;
        if (this.width != p.width) return false;
        if (this.height != p.height) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as width*31 + height, so (1, 0) gives 31 and (0, 31) also gives 31; equals
        // still tells them apart.
        int result = width;
        result = result * 31 + height;
        return result;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }
}

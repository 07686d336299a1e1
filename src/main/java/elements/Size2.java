/*
 * Immutable width and height pair with value equality; toString gives e.g. 1920x1080.
 */
package elements;

public final class Size2 {

    public final int width;
    public final int height;

    public Size2(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) return false;

        if (this == o) return true;

        if (o instanceof Size2) {
            Size2 m = (Size2) o;

            return width == m.width && height == m.height;
        }

        return false;
    }

    @Override
    public int hashCode() {

        // The two 16-bit halves of width are swapped before the XOR with height, e.g. 1920x1080
        // hashes to 125830200.
        int tmp = (width << (32 - 16)) | (width >>> 16);

        return tmp ^ height;
    }

    @Override
    public String toString() {
        return Integer.toString(width) + "x" + Integer.toString(height);
    }
}

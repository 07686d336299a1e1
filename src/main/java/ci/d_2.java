/*
 * The size of a gift video (AlphaPlayer's VideoInfo): a the width, b the height, in pixels.
 */
package ci;

public final class d_2 {
    public final int a;
    public final int b;

    public d_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}

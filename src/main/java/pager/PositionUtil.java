/*
 * The banner pager's position helper under the code's name: a looping pager's adapter position
 * folded back onto its pages (position 5 of 3 pages is page 2).
 */
package pager;

public final class PositionUtil {
    private PositionUtil() {
    }

    public static int getRealPosition(int position, int pageSize) {
        if (pageSize == 0) {
            return 0;
        }
        return (position + pageSize) % pageSize;
    }
}

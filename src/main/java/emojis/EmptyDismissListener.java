/*
 * The emoji panel's symbols category.
 */
package emojis;

public final class EmptyDismissListener {
    public static final DownloadDaoImpl[] DATA = DownloadDaoImpl.fromRanges(0x2764, 0x2764, 0x1F493, 0x1F49F, 0x2648, 0x2653);

    private EmptyDismissListener() {
    }
}

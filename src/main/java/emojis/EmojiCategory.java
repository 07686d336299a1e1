/*
 * The emoji panel's travel and places category.
 */
package emojis;

public final class EmojiCategory {
    public static final DownloadDaoImpl[] DATA = DownloadDaoImpl.fromRanges(0x1F680, 0x1F6C5, 0x1F3E0, 0x1F3F0);

    private EmojiCategory() {
    }
}

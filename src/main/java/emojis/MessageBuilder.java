/*
 * The emoji panel's objects category.
 */
package emojis;

public final class MessageBuilder {
    public static final DownloadDaoImpl[] DATA = DownloadDaoImpl.fromRanges(0x1F380, 0x1F393, 0x1F4A1, 0x1F4FC);

    private MessageBuilder() {
    }
}

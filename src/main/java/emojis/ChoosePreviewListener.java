/*
 * The emoji panel's animals and nature category.
 */
package emojis;

public final class ChoosePreviewListener {
    public static final DownloadDaoImpl[] DATA = DownloadDaoImpl.fromRanges(0x1F400, 0x1F43F, 0x1F330, 0x1F344);

    private ChoosePreviewListener() {
    }
}

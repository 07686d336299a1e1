/*
 * The emoji panel's faces and people category.
 */
package emojis;

public final class AppModule {
    public static final DownloadDaoImpl[] DATA = DownloadDaoImpl.fromRanges(0x1F600, 0x1F64F, 0x1F466, 0x1F478);

    private AppModule() {
    }
}

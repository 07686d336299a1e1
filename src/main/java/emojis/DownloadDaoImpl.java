/*
 * One emoji of the post editor's emoji panel (its text), and the helper that builds a category's
 * emojis from ranges of Unicode code points.
 */
package emojis;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDaoImpl {
    public final String emoji;

    public DownloadDaoImpl(String emoji) {
        this.emoji = emoji;
    }

    /** The emojis of the given inclusive code point ranges, in order. */
    static DownloadDaoImpl[] fromRanges(int... bounds) {
        List<DownloadDaoImpl> list = new ArrayList<>();
        for (int i = 0; i + 1 < bounds.length; i += 2) {
            for (int codePoint = bounds[i]; codePoint <= bounds[i + 1]; codePoint++) {
                list.add(new DownloadDaoImpl(new String(Character.toChars(codePoint))));
            }
        }
        return list.toArray(new DownloadDaoImpl[0]);
    }
}

/*
 * What a password may hold: inputFilter drops every character that is not printable ASCII
 * (spaces, emoji and other scripts), so what the user types is what the server checks.
 */
package dp;

import android.text.InputFilter;

public final class DownloadDaoImpl {
    public static final InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = c > ' ' && c < 0x7f;
            if (!allowed && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (allowed && kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept;
    };

    private DownloadDaoImpl() {
    }
}

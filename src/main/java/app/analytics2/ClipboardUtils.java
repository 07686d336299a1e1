/*
 * Puts a text on the system clipboard and reads the text that is there.
 */
package app.analytics2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import core.AppContext;

public class ClipboardUtils {

    private static ClipboardManager manager() {
        return (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copy(String text) {
        manager().setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The first item of the clipboard as text, or "" when it holds none. */
    public static String getPrimaryText() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}

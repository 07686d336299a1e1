/*
 * A user's name as shown: the nickname, or for a user without one the default name made from the
 * user's id.
 */
package names;

import android.text.TextUtils;

import label.LabelNameUtils;

public final class NameUtils {

    private NameUtils() {
    }

    public static String getDisplayName(String nickname, Object id) {
        return TextUtils.isEmpty(nickname) ? LabelNameUtils.defaultName(id) : nickname;
    }
}

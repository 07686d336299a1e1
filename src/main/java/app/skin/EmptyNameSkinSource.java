/*
 * An APK skin source of type 0 whose getTargetResourceName always returns null.
 */
package app.skin;

import android.content.Context;

public class EmptyNameSkinSource extends ApkSkinSource {

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTargetResourceName(Context context, String skinName, int id) {
        return null;
    }
}

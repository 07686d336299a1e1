/*
 * Another name that the code gives the skin manager (see app.skinmanager.SkinManager); its instance
 * is read as sInstance.
 */
package vu;

import android.content.Context;

import app.skinmanager.SkinManager;

public class SkinCompatManager extends SkinManager {

    protected SkinCompatManager(Context context) {
        super(context);
    }
}

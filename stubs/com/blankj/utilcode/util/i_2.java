/*
 * The short name that the code gives utilcode's Utils (com.blankj:utilcodex, served): a() is the
 * application.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class i_2 {
    private i_2() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}

/*
 * The short name that the code gives Play In-App Review's connection to the Play Store's review
 * service (com.google.android.play:review, served 2.0.1): made with the app's context, b is the
 * package that asks.
 */
package com.google.android.play.core.review;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final String b;

    public f_2(Context context) {
        this.context = context;
        this.b = context.getPackageName();
    }
}

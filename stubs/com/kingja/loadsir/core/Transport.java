/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: a change made to a state's
 * view, such as its text.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}

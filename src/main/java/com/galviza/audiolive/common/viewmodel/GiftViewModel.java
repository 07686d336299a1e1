/*
 * Keeps a string-keyed cache of Rect bounds and a current Rect that views sharing this ViewModel
 * read and update.
 */
package com.galviza.audiolive.common.viewmodel;

import android.graphics.Rect;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class GiftViewModel extends ViewModel {
    public final HashMap<String,Rect> rectCache = new HashMap<>();

    public Rect currentRect;
}

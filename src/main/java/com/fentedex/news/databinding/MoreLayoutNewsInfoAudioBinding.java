/*
 * Binding that holds no views; the empty constructor stores nothing and getRoot always returns
 * null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutNewsInfoAudioBinding implements ViewBinding {

	public MoreLayoutNewsInfoAudioBinding() {
	}

	@Override
	public @NonNull
	View getRoot() {
		return null;
	}
}

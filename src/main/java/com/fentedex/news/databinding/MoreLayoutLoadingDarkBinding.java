/*
 * Binding that holds no views; the empty constructor stores nothing and getRoot always returns
 * null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutLoadingDarkBinding implements ViewBinding {

	public MoreLayoutLoadingDarkBinding() {
	}

	@Override
	public @NonNull
	View getRoot() {
		return null;
	}
}

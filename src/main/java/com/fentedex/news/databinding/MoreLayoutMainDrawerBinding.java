/*
 * Binding that holds no views; the empty constructor stores nothing and getRoot always returns
 * null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutMainDrawerBinding implements ViewBinding {

	public MoreLayoutMainDrawerBinding() {
	}

	@Override
	public @NonNull
	View getRoot() {
		return null;
	}
}

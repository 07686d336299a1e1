/*
 * Binding that holds no views; the empty constructor stores nothing and getRoot always returns
 * null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutSubscribeButtonBinding implements ViewBinding {

	public MoreLayoutSubscribeButtonBinding() {
	}

	@Override
	public @NonNull
	View getRoot() {
		return null;
	}
}

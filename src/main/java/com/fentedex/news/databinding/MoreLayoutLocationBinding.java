/*
 * Holds the LinearLayout root of a location row; MoreLayoutLocationTribeBinding.bind builds it
 * from the included location container it finds.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutLocationBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * Only rootLayout is stored, and bind passes the same LinearLayout as both the root and the
	 * container.
	 */
	public MoreLayoutLocationBinding(@NonNull LinearLayout rootLayout,
	                          @NonNull LinearLayout locationContainer, @NonNull TextView locationInfo) {
		this.rootLayout = rootLayout;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}
}

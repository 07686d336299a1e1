/*
 * Holds a ConstraintLayout root and its search TextView; the constructor stores both, and getRoot
 * returns the root.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutSearchBarBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView searchText;

	/**
	 * The tvSearch argument is exposed under the field name searchText.
	 */
	public MoreLayoutSearchBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvSearch) {
		this.rootLayout = rootLayout;
		this.searchText = tvSearch;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}
}

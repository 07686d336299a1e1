/*
 * Binds a ConstraintLayout root that contains an inner layout, an arrow image, a horizontal
 * FollowListRecyclerView and a downloads text. bind looks up cl_inner, iv_arrow, rv_hor and
 * tv_downloads in that order. It returns a new binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.FollowListRecyclerView;
import com.galviza.britenex.R;

public final class MoreLayoutMeDownloadEnterBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatImageView arrowImage;

	@NonNull
	public final ConstraintLayout downloadLayout;

	@NonNull
	public final FollowListRecyclerView horizontalList;


	@NonNull

	public final AppCompatImageView moreEntry;


	@NonNull

	public final FollowListRecyclerView rvDownloads;

	/**
	 * Stores the root, the inner layout, the arrow image and the horizontal list as fields.
	 */
	public MoreLayoutMeDownloadEnterBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView arrowImage,
	                                 @NonNull FollowListRecyclerView horizontalList, @NonNull TextView downloads) {
		this.rootLayout = rootLayout;
		this.downloadLayout = innerLayout;
		this.arrowImage = arrowImage;
		this.horizontalList = horizontalList;

	
	this.moreEntry = arrowImage;

	
	this.rvDownloads = horizontalList;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MoreLayoutMeDownloadEnterBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// id is reassigned before each lookup. If, for example, rv_hor is absent, the nested
			// ifs stop there and the throw below reports rv_hor.
			id = R.id.cl_inner;
			ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
			if (innerLayout != null) {
				id = R.id.iv_arrow;
				AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
				if (arrowImage != null) {
					id = R.id.rv_hor;
					FollowListRecyclerView rvHor = ViewBindings.findChildViewById(rootView, id);
					if (rvHor != null) {
						id = R.id.tv_downloads;
						TextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
						if (tvDownloads != null) {
							// rootView is cast to ConstraintLayout, so a root of another type
							// fails with ClassCastException.
							return new MoreLayoutMeDownloadEnterBinding((ConstraintLayout) rootView, innerLayout, arrowImage, rvHor, tvDownloads);
						}
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds a LinearLayout root that holds a read-count container, an included location layout, an
 * included tribe layout, a read-count text and a bottom time text. The static bind method looks up
 * each required view in a fixed order and builds the nested location and tribe bindings from views
 * found inside their own containers. It then passes everything to the constructor. The first view
 * that cannot be found ends the lookup with a NullPointerException naming its resource. Nothing is
 * cached, so every bind call walks the view tree again.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreLayoutLocationTribeBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final LinearLayout readNumContainer;

	@NonNull
	public final TextView readNumText;

	/**
	 * Of its arguments, only the root, the read-count container and the read-count text are kept
	 * as fields.
	 */
	public MoreLayoutLocationTribeBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout containerReadNum, @NonNull MoreLayoutLocationBinding locationContainer,
	                               @NonNull LinearLayout rootContainer,
	                               @NonNull MoreLayoutTribeBinding tribeContainer,
	                               @NonNull TextView readNum, @NonNull TextView timeBottom) {
		this.rootLayout = rootLayout;
		this.readNumContainer = containerReadNum;
		this.readNumText = readNum;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}

	// Missing views inside the included location and tribe layouts are reported against those layouts.
	@NonNull
	public static MoreLayoutLocationTribeBinding bind(@NonNull View rootView) {
		// Holds the ID of the lookup in progress, so that whenever control leaves the labelled
		// block without returning, the final throw names the view that was not found.
		int id;
		missingId:
		{
			id = R.id.container_read_num;
			LinearLayout containerReadNum = ViewBindings.findChildViewById(rootView, id);
			if (containerReadNum != null) {
				id = R.id.location_container;
				View locationContainer = ViewBindings.findChildViewById(rootView, id);
				// If location_container is absent, id still holds that ID and control falls
				// through to the final throw; a null container_read_num does the same one step
				// earlier.
				if (locationContainer != null) {
					// The cast assumes the included location root is a LinearLayout; any other
					// type fails here with ClassCastException rather than with the missing-view
					// error.
					LinearLayout locationLayout = (LinearLayout) locationContainer;
					TextView locationInfo = ViewBindings.findChildViewById(locationContainer, R.id.location_info);
					if (locationInfo == null) {
						String missingId = locationContainer.getResources().getResourceName(R.id.location_info);
						throw new NullPointerException("Missing required view with ID: ".concat(missingId));
					}
					MoreLayoutLocationBinding binding = new MoreLayoutLocationBinding(locationLayout, locationLayout, locationInfo);
					LinearLayout root = (LinearLayout) rootView;

					View tribeLl = ViewBindings.findChildViewById(rootView, R.id.tribe_ll);
					if (tribeLl != null) {
						LinearLayout tribeLayout = (LinearLayout) tribeLl;
						// tribeId is switched to tv_tribe_name before that lookup, so the throw
						// below names whichever of the two tribe text views was absent.
						int tribeId = R.id.tv_in_action;
						AppCompatTextView tvInAction = ViewBindings.findChildViewById(tribeLl, R.id.tv_in_action);
						if (tvInAction != null) {
							tribeId = R.id.tv_tribe_name;
							AppCompatTextView tvTribeName = ViewBindings.findChildViewById(tribeLl, R.id.tv_tribe_name);
							if (tvTribeName != null) {
								MoreLayoutTribeBinding tribeBinding = new MoreLayoutTribeBinding(tribeLayout, tribeLayout, tvInAction,
										tvTribeName);

								TextView tvReadNum = ViewBindings.findChildViewById(rootView, R.id.tv_read_num);
								if (tvReadNum != null) {
									TextView tvTimeBottom = ViewBindings.findChildViewById(rootView, R.id.tv_time_bottom);
									if (tvTimeBottom != null) {
										return new MoreLayoutLocationTribeBinding(root, containerReadNum, binding, root,
												tribeBinding,
												tvReadNum, tvTimeBottom);
									}
									id = R.id.tv_time_bottom;
									break missingId;
								}
								id = R.id.tv_read_num;
								break missingId;
							}
						}
						String missingId = tribeLl.getResources().getResourceName(tribeId);
						throw new NullPointerException("Missing required view with ID: ".concat(missingId));
					}
					id = R.id.tribe_ll;
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Bottom dialog for choosing who can see a post: everyone (type 1) or tribe only (type 4).
 * onCreateDialog inflates the layout, binds its six child views by hand, pins the window to the
 * bottom at full width and highlights audienceType. updateSelection reports the chosen type to
 * listener and then highlights the matching row. resetSelection un-highlights both rows, so a
 * caller resets before updating.
 */
package com.news.publication.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.ViewClickListener;
import com.news.publication.databinding.PostDialogSelectAudienceBinding;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.group.ClickDispatcher;
import markers.ConstructorMarker;

public final class SelectAudienceDialogFragment extends DialogFragment {

    public PostDialogSelectAudienceBinding binding;
    public AudienceListener listener;
    /**
     * Type highlighted when the dialog is built; set it before the dialog is created, because
     * later changes do not redraw.
     */
    public int audienceType = 1;
    public static final Companion companion = new Companion(null);

    /**
     * Needs binding, which exists only after onCreateDialog.
     */
    public final void resetSelection() {
        PostDialogSelectAudienceBinding itemBinding = binding;
        itemBinding.textEveryone.setTextColor(getResources().getColor(R.color.dark));
        itemBinding.iconEveryone.setSelected(false);
        itemBinding.textTribeOnly.setTextColor(getResources().getColor(R.color.dark));
        itemBinding.iconTribeOnly.setSelected(false);
    }

    public final void updateSelection(int type) {
        PostDialogSelectAudienceBinding itemBinding = binding;
        AudienceListener audienceListener = listener;
        if (audienceListener != null) {
            // The listener is told of any type before the visuals change.
            audienceListener.onAudienceSelected(type);
        }
        // Types other than 1 and 4 are still reported but leave both rows un-highlighted.
        if (type != 1) {
            if (type == 4) {
                itemBinding.textTribeOnly.setTextColor(getResources().getColor(R.color.watermelon));
                itemBinding.iconTribeOnly.setSelected(true);
            }
        } else {
            itemBinding.textEveryone.setTextColor(getResources().getColor(R.color.watermelon));
            itemBinding.iconEveryone.setSelected(true);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // i holds the ID being looked up, so the error below names the first missing view.
        int i = R.id.icon_everyone;
        Context requireContext = requireContext();
        Dialog dialog = new Dialog(requireContext, R.style.CommonBottomDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        View inflate = getLayoutInflater().inflate(R.layout.post_dialog_select_audience, null, false);
        int i2 = R.id.icon_everyone;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
        if (imageView != null) {
            i = R.id.icon_tribe_only;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.ll_everyone;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout != null) {
                    i = R.id.ll_tribe_only;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout2 != null) {
                        i = R.id.text_everyone;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView != null) {
                            i = R.id.text_tribe_only;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView2 != null) {
                                // Built only once all six child views are found; the root itself
                                // is cast to LinearLayout.
                                binding = new PostDialogSelectAudienceBinding((LinearLayout) inflate, imageView, imageView2, linearLayout, linearLayout2, textView, textView2);
                                dialog.setContentView(inflate);
                                dialog.setCanceledOnTouchOutside(true);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // A ColorDrawable of 0 is fully transparent.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    // Gravity 80 is Gravity.BOTTOM, with width MATCH_PARENT (-1)
                                    // and height WRAP_CONTENT (-2).
                                    attributes.gravity = 80;
                                    attributes.width = -1;
                                    attributes.height = -2;
                                    window.setAttributes(attributes);
                                }
                                PostDialogSelectAudienceBinding itemBinding = binding;
                                itemBinding.llTribeOnly.setOnClickListener(new ClickDispatcher(this));
                                itemBinding.llEveryone.setOnClickListener(new ViewClickListener(this));
                                // Resets first because updateSelection only adds highlighting.
                                resetSelection();
                                updateSelection(audienceType);
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        String valueOf = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        // Reached only when a lookup returned null; for example, a missing text_everyone gives
        // "Missing required view with ID: " followed by its resource name.
        throw new NullPointerException(valueOf);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }

    public interface AudienceListener {
        void onAudienceSelected(int i);
    }

    public static final class Companion {
        /**
         * The constructor ignores its argument, and the class holds no state.
         */
        public Companion(ConstructorMarker marker) {
        }
    }


    /**
     * Emptied in onDestroyView; nothing in this class adds entries to it.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();
}

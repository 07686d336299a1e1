/*
 * Builds view bindings for two custom widgets, with bindingType, set by the constructor, choosing
 * the branch in invoke. For an EffectsHeaderView it inflates a fresh header layout and wraps its
 * three children; for a ProgressButton it binds children already inside the button. Either branch
 * throws NullPointerException naming the first required child it cannot find.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.EffectsHeaderViewBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.ProgressButtonBinding;
import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.RadiusImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewBinder extends Lambda implements Function0 {
    public final Object source;
    /**
     * 0 selects the effects-header branch; every other value, here 1, falls to the default branch.
     */
    public final int bindingType;

    public ViewBinder(EffectsHeaderView view) {
        super(0);
        bindingType = 0;
        this.source = view;
    }

    public ViewBinder(ProgressButton view) {
        super(0);
        bindingType = 1;
        this.source = view;
    }

    @Override
    public Object invoke() {
        switch (bindingType) {
            case 0: {
                EffectsHeaderViewBinding effectsHeaderViewBinding;
                EffectsHeaderView effectsHeaderView = (EffectsHeaderView) this.source;
                // Inflated with no parent and attachToRoot false, so the root comes back detached.
                View inflate = LayoutInflater.from(effectsHeaderView.getContext()).inflate(R.layout.effects_header_view, null, false);
                // id is overwritten before each lookup, so when a lookup fails it still holds that
                // child's ID for the exception message.
                int id = R.id.iv_header;
                RadiusImageView ivHeader = ViewBindings.findChildViewById(inflate, id);
                if (ivHeader != null) {
                    id = R.id.iv_over_header;
                    RadiusImageView ivOverHeader = ViewBindings.findChildViewById(inflate, id);
                    if (ivOverHeader != null) {
                        id = R.id.svga_border;
                        SvgaView svgaBorder = ViewBindings.findChildViewById(inflate, id);
                        if (svgaBorder != null) {
                            FrameLayout root = (FrameLayout) inflate;
                            effectsHeaderViewBinding = new EffectsHeaderViewBinding(root, ivHeader, ivOverHeader, svgaBorder);
                            // Turning off child clipping lets the header images and SVGA border
                            // draw beyond the root's bounds.
                            root.setClipChildren(false);
                            return effectsHeaderViewBinding;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            default: {
                ProgressButtonBinding progressButtonBinding;
                ProgressButton progressButton = (ProgressButton) this.source;
                ProgressButton progressButton2 = progressButton;
                int id = R.id.progress;
                // Nothing is inflated here: the button itself is searched, so its own layout must
                // already contain these children.
                ProgressBar progressBar = ViewBindings.findChildViewById(progressButton, id);
                if (progressBar != null) {
                    // The text ID comes from com.appsflyer.R, so the child must carry that
                    // resolved ID for the lookup to succeed.
                    id = com.appsflyer.R.id.text;
                    TextView textView = ViewBindings.findChildViewById(progressButton, id);
                    if (textView != null) {
                        progressButtonBinding = new ProgressButtonBinding(progressButton, progressBar, textView);
                        return progressButtonBinding;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(progressButton2.getResources().getResourceName(id)));
            }
        }

    }
}

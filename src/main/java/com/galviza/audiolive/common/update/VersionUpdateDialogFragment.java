/*
 * Shows the optional app-update prompt as a centered dialog that cannot be cancelled, whose
 * content comes from a lazily inflated view binding. The VersionData to display arrives as a
 * Parcelable argument read in onCreate. onCreate runs before onCreateDialog, which builds the
 * dialog, wires the three text buttons and fills or hides the description. The binding is created
 * by the first getBinding() call, which onCreateDialog makes, so the views exist only from that
 * point on.
 */
package com.galviza.audiolive.common.update;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.group.ClickDispatcher;
import app.update.VersionDialogClickListener;
import app.util5.ScreenUtils;
import app.util6.AppUtils;

import com.fentedex.news.football.activity.EventReporter;
import com.galviza.audiolive.common.data.VersionData;
import com.galviza.audiolive.common.databinding.DialogVersionUpdateBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ProgressButton;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class VersionUpdateDialogFragment extends AppCompatDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    /**
     * Stays null when no arguments were set or the "extra_data" key is absent, and every read
     * below checks for that.
     */
    public VersionData versionData;

    /**
     * Holds a DialogVersionUpdateBinding. The inflation function runs once, on the first
     * getValue(), and later calls reuse the same binding.
     */
    public final Lazy binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Receives the UpdateListener given to the constructor. The interface declares no methods, so
     * any implementation, such as UpdateDialogArgs, can be passed.
     */
    public UpdateListener listener;

    /**
     * 弹窗回调
     */
    public interface UpdateListener {
    }

    /**
     * @param listener 回调
     */
    public VersionUpdateDialogFragment(UpdateListener listener) {
        super();
        this.listener = listener;
        binding = LazyKt.lazy(new Function0<DialogVersionUpdateBinding>() {
            @Override
            public DialogVersionUpdateBinding invoke() {
                // The layout is inflated with no parent, so the root's size comes from the dialog
                // window set up in onCreateDialog.
                View inflate = getLayoutInflater().inflate(R.layout.dialog_version_update, null, false);
                // iv_top is reused to hold the ID of each view being looked up, so when a lookup
                // fails it still names the missing view for the error below.
                int iv_top = R.id.iv_top;
                AppCompatImageView ivTop = ViewBindings.findChildViewById(inflate, iv_top);
                if (ivTop != null) {
                    iv_top = R.id.ll_actions;
                    FrameLayout llActions = ViewBindings.findChildViewById(inflate, iv_top);
                    if (llActions != null) {
                        iv_top = R.id.message;
                        TextView message = ViewBindings.findChildViewById(inflate, iv_top);
                        if (message != null) {
                            iv_top = R.id.ok;
                            ProgressButton ok = ViewBindings.findChildViewById(inflate, iv_top);
                            if (ok != null) {
                                iv_top = R.id.title;
                                TextView title = ViewBindings.findChildViewById(inflate, iv_top);
                                if (title != null) {
                                    iv_top = R.id.tv_des;
                                    TextView tvDes = ViewBindings.findChildViewById(inflate, iv_top);
                                    if (tvDes != null) {
                                        iv_top = R.id.tv_do_not_ask;
                                        TextView tvDoNotAsk = ViewBindings.findChildViewById(inflate, iv_top);
                                        if (tvDoNotAsk != null) {
                                            iv_top = R.id.tv_skip;
                                            TextView tvSkip = ViewBindings.findChildViewById(inflate, iv_top);
                                            if (tvSkip != null) {
                                                iv_top = R.id.view_top_guide;
                                                View viewTopGuide = ViewBindings.findChildViewById(inflate, iv_top);
                                                if (viewTopGuide != null) {
                                                    return new DialogVersionUpdateBinding((ConstraintLayout) inflate, ivTop, llActions, message, ok, title, tvDes, tvDoNotAsk, tvSkip, viewTopGuide);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child was not found; the exception message carries
                // that view's resource name.
                String resourceName = inflate.getResources().getResourceName(iv_top);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }


    public final DialogVersionUpdateBinding getBinding() {
        return (DialogVersionUpdateBinding) binding.getValue();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            versionData = arguments.getParcelable("extra_data");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getBinding().getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // This true is overridden by the setCanceledOnTouchOutside(false) call further down,
            // so the final dialog ignores outside touches.
            dialog.setCanceledOnTouchOutside(true);
            // A fully transparent background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Leaves 80dp in total, 40dp on each side since the dialog is centered. On a 1080px
            // screen at 3x density, that gives 1080 - 240 = 840px.
            layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - AppUtils.dipToPx(80);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        // Together with the next line, this means back presses and outside touches cannot close
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // ok and tvSkip share one listener class, told apart by the second argument, 0 or 1.
        getBinding().ok.setOnClickListener(new VersionDialogClickListener(this, 0));
        getBinding().tvDoNotAsk.setOnClickListener(new ClickDispatcher(this));
        getBinding().tvSkip.setOnClickListener(new VersionDialogClickListener(this, 1));
        // A null versionData, a null desc and an empty desc all hide the description instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(versionData == null ? null : versionData.desc)) {
            getBinding().tvDes.setVisibility(View.GONE);
        } else {
            getBinding().tvDes.setText(versionData == null ? null : versionData.desc);
            getBinding().tvDes.setVisibility(View.VISIBLE);
        }

        // Sent every time onCreateDialog builds the dialog.
        EventReporter.sendEvent("version_update_show");
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

}

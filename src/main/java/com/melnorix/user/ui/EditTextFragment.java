/*
 * Screen for editing a single text value, reached by route path with "title" and "oldText"
 * arguments. The view binding is inflated lazily on first access and then reused. onViewCreated
 * adds a title bar, fills the input with the old text and shows the keyboard after a delay. It
 * also hands this fragment to a text watcher and to the next button's click listener.
 */
package com.melnorix.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.ViewClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.databinding.FragmentEditTextBinding;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dispatch5.TaskRunnable;
import titlebar.TitleBarUtils;
import app.usercenter.BioLimitWatcher;

@Route(path = "/user/EditTextFragment")
public final class EditTextFragment extends MultiFragment {
    public static final int UNSET = 0;


    /**
     * Created on the first getBinding call, which is in onCreateView, and kept for the lifetime of
     * this fragment instance.
     */
    public final Lazy<FragmentEditTextBinding> binding = LazyKt.lazy(new EditTextBindingFactory());
    /**
     * Computed once on first access, so later changes to the arguments bundle are not seen.
     */
    public final Lazy<String> oldText = LazyKt.lazy(new OldTextProvider());
    /**
     * Null when the fragment has no arguments or no "title" entry. It is shown in tvTitle, while
     * the title bar shows the user_bio string.
     */
    public String title;

    public final FragmentEditTextBinding getBinding() {
        return binding.getValue();
    }

    public final String getOldText() {
        return oldText.getValue();
    }

    // Reads the "oldText" argument, falling back to an empty string
    final class OldTextProvider extends Lambda implements Function0 {

        OldTextProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String text = arguments.getString("oldText");
                if (text != null) {
                    return text;
                }
            }

            return "";
        }
    }

    public EditTextFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String bioTitle = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_bio);
        TitleBarUtils.addTitleBar(this, 0, bioTitle == null ? "" : bioTitle, false, 5);
        getBinding().tvTitle.setText(title);
        EditText input = getBinding().etAnnounce;
        // The keyboard task runs 300 ms after this call, posted on the input's message queue,
        // instead of immediately.
        input.postDelayed(new TaskRunnable(input, this), 300L);
        // The next button starts disabled and the counter starts at "0/60", both before the
        // watcher is added and the old text is filled in.
        getBinding().btnNext.setEnabled(false);
        getBinding().tvNumTip.setText("0/60");
        TextView etAnnounce = getBinding().etAnnounce;
        // The watcher is added before setText below, so it also runs for the prefilled old text
        // and not only for typing.
        etAnnounce.addTextChangedListener(new BioLimitWatcher(this));
        getBinding().etAnnounce.setText(getOldText());
        // Puts the cursor at the end of the prefilled text: "hello" gives position 5, and empty
        // old text gives 0.
        getBinding().etAnnounce.setSelection(getOldText().length());
        getBinding().btnNext.setOnClickListener(new ViewClickListener(this));
    }

    final class EditTextBindingFactory extends Lambda implements Function0 {

        EditTextBindingFactory() {
            super(0);
        }

        @Override
        public FragmentEditTextBinding invoke() {
            // Inflated with no parent and not attached; onCreateView returns this root for the
            // fragment to attach.
            View root = getLayoutInflater().inflate(com.galviza.britenex.R.layout.fragment_edit_text, null, false);
            // missingId is advanced before each lookup, so a failed lookup throws with the first
            // missing view's name, checked in the order btn_next, et_announce, tv_num_tip,
            // tv_title.
            int missingId = com.galviza.britenex.R.id.btn_next;
            ProgressButton btnNext = (ProgressButton) ViewBindings.findChildViewById(root,
                    com.galviza.britenex.R.id.btn_next);
            if (btnNext != null) {
                missingId = com.galviza.britenex.R.id.et_announce;
                EditText etAnnounce = (EditText) ViewBindings.findChildViewById(root,
                        com.galviza.britenex.R.id.et_announce);
                if (etAnnounce != null) {
                    missingId = com.galviza.britenex.R.id.tv_num_tip;
                    TextView tvNumTip = (TextView) ViewBindings.findChildViewById(root,
                            com.galviza.britenex.R.id.tv_num_tip);
                    if (tvNumTip != null) {
                        missingId = com.galviza.britenex.R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root,
                                com.galviza.britenex.R.id.tv_title);
                        if (tvTitle != null) {
                            // The root is cast to LinearLayout, so the layout's top-level element
                            // must be one.
                            return new FragmentEditTextBinding((LinearLayout) root, btnNext, etAnnounce, tvNumTip, tvTitle);
                        }
                    }
                }
            }

            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}

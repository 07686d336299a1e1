/*
 * Builds the exit feedback form at runtime from a fixed list of FeedbackItem entries. Type 1 is a
 * checkable row, type 2 a row whose options appear in a nested area, type 3 a row with a text
 * input, and type 4 a plain hint line. Row listeners record choices through addSelection and
 * removeSelection, and each change calls refreshSubmitButton. That method allows more choices only
 * while fewer than three are held and makes the confirm view clickable once one exists. The
 * binding is inflated lazily the first time getBinding is called.
 */
package com.fentedex.news.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.util8.CommonUtils;
import compat.drawable.ResourceUtils;
import display.DensityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.click3.RoutingClickListener;
import app.click3.SwitchClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.databinding.MoreActivityExitFeedbackBinding;
import com.fentedex.news.databinding.MoreItemExitFeedbackBinding;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ExitFeedbackActivity extends NewsBaseActivity {

    public static final int DEFAULT_ZERO = 0;

    /**
     * The first getBinding call inflates the layout, and later calls return the same binding.
     * onCreate triggers it through setContentView.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new FeedbackBindingProvider());

    /**
     * Holds the chosen texts; capacity 3 matches the limit in refreshSubmitButton. Being a list,
     * it keeps duplicates.
     */
    public final ArrayList<String> selectedOptions = new ArrayList<>(3);

    public String pendingText = "";
    /**
     * Recomputed on every selection change. This class only publishes the flag; addSelection
     * itself does not block a fourth entry.
     */
    public boolean canSelectMore = true;

    public ExitFeedbackActivity() {
        new LinkedHashMap<>();
    }

    // define final class in activity
    final class FeedbackBindingProvider extends Lambda implements Function0 {

        FeedbackBindingProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ExitFeedbackActivity exitFeedbackActivity = ExitFeedbackActivity.this;
            View inflate = LayoutInflater.from(exitFeedbackActivity)
                    .inflate(R.layout.more_activity_exit_feedback, (ViewGroup) null, false);
            int intValue = R.id.iv_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, intValue);
            if (appCompatImageView != null) {
                intValue = R.id.ll_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, intValue);
                if (linearLayout != null) {
                    intValue = R.id.rl_bottom;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, intValue);
                    if (relativeLayout != null) {
                        intValue = R.id.rl_title;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, intValue);
                        if (relativeLayout2 != null) {
                            intValue = R.id.tv_confirm;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, intValue);
                            if (textView != null) {
                                intValue = R.id.tv_qus;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, intValue);
                                if (textView2 != null) {
                                    intValue = R.id.v_line;
                                    View findChildViewById = ViewBindings.findChildViewById(inflate, intValue);
                                    if (findChildViewById != null) {
                                        // The root of the layout must be a ConstraintLayout for
                                        // this cast to succeed.
                                        return new MoreActivityExitFeedbackBinding((ConstraintLayout) inflate, appCompatImageView, linearLayout, relativeLayout, relativeLayout2, textView, textView2, findChildViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(intValue);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // FeedbackItem - static class
    public static final class FeedbackItem {

        /**
         * Resolves text through the application context, so it works without an activity instance.
         */
        public static final String getAppString(int i) {
            int initialValue = App.DEFAULT_ZERO;
            String string = BaseApp.getAppContext().getResources().getString(i);
            Intrinsics.checkNotNullExpressionValue(string, "getAppContext().resources.getString(id)");
            return string;
        }

        public final int type;
        public final String text;
        /**
         * Only type 2 items carry options; all others have null here.
         */
        public final List<String> options;

        public FeedbackItem(int type, String str, List<String> options) {
            this.type = type;
            this.text = str;
            this.options = options;
        }

        /**
         * Ignores the list and the int, so every item built this way has null options.
         */
        public FeedbackItem(int type, String str, List list, int i) {
            this(type, str, null);
        }
    }

    /**
     * Does not check canSelectMore or duplicates; it only appends and then refreshes the button.
     */
    public final void addSelection(String sel) {
        Intrinsics.checkNotNullParameter(sel, "sel");
        this.selectedOptions.add(sel);
        refreshSubmitButton();
    }

    public final MoreActivityExitFeedbackBinding getBinding() {
        return (MoreActivityExitFeedbackBinding) this.bindingLazy.getValue();
    }

    /**
     * Removes the first equal entry. A text that is not present changes nothing, but the button is
     * still refreshed.
     */
    public final void removeSelection(String sel) {
        Intrinsics.checkNotNullParameter(sel, "sel");
        this.selectedOptions.remove(sel);
        refreshSubmitButton();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getBinding call, so the layout is inflated here.
        setContentView(getBinding().rootLayout);
        Resources resources = getResources();
        TextView textView = getBinding().messageText;
        textView.setText(resources.getString(R.string.feedback_qus));
        MoreActivityExitFeedbackBinding binding = getBinding();
        binding.closeIcon.setOnClickListener(new SwitchClickListener(this));
        MoreActivityExitFeedbackBinding binding2 = getBinding();
        binding2.titleText.setOnClickListener(new RoutingClickListener(this));
        MoreActivityExitFeedbackBinding binding3 = getBinding();
        // Starts unclickable because no option is selected yet; refreshSubmitButton changes it
        // after the first selection change.
        binding3.titleText.setClickable(false);
        String content_violent = FeedbackItem.getAppString(R.string.feedback_content_violent);
        String content_sexy = FeedbackItem.getAppString(R.string.feedback_content_sexy);
        String content_obsolete = FeedbackItem.getAppString(R.string.feedback_content_obsolete);
        String content_clickbait = FeedbackItem.getAppString(R.string.feedback_content_clickbait);
        String content_fake = FeedbackItem.getAppString(R.string.feedback_content_fake);
        // Nine entries in this order: one type 1 row, one type 2 row with five options, five more
        // type 1 rows, one type 3 row, then one type 4 hint. Their positions 0 to 8 become the
        // indexes passed to the listeners.
        FeedbackItem[] feedbackItemArr = {new FeedbackItem(1, FeedbackItem.getAppString(R.string.feedback_ans_type), null, 4), new FeedbackItem(2, FeedbackItem.getAppString(R.string.feedback_ans_content), CommonUtils.newArrayListOf(new String[]{content_violent, content_sexy, content_obsolete, content_clickbait, content_fake})), new FeedbackItem(1, FeedbackItem.getAppString(R.string.feedback_lagged), null, 4), new FeedbackItem(1, FeedbackItem.getAppString(R.string.feedback_connect), null, 4), new FeedbackItem(1, FeedbackItem.getAppString(R.string.feedback_advert), null, 4), new FeedbackItem(1, FeedbackItem.getAppString(R.string.feedback_local), null, 4), new FeedbackItem(1, FeedbackItem.getAppString(R.string.feedback_notify), null, 4), new FeedbackItem(3, FeedbackItem.getAppString(R.string.feedback_other), null, 4), new FeedbackItem(4, FeedbackItem.getAppString(R.string.feedback_sel_count), null, 4)};
        Iterator iterator = CommonUtils.newArrayListOf(feedbackItemArr).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index can only go negative through int overflow, which this guard turns into an
            // exception.
            if (index < 0) {
                CommonUtils.throwIndexOverflow();
                throw null;
            }

            FeedbackItem feedbackItem = (FeedbackItem) next;
            int backgroundColor;
            // Rows alternate background colors by position: even indexes use color_reverse_70 and
            // odd ones grey_100. For example, the type 2 row at index 1 is grey_100. Type 4
            // ignores the color.
            if (index % 2 == 0) {
                backgroundColor = ResourceUtils.getColor(this, R.color.color_reverse_70);
            } else {
                backgroundColor = ResourceUtils.getColor(this, R.color.grey_100);
            }

            switch (feedbackItem.type) {
                case 1: {
                    LinearLayout container = getBinding().contentContainer;
                    MoreItemExitFeedbackBinding itemBinding = MoreItemExitFeedbackBinding.inflate(LayoutInflater.from(this));
                    itemBinding.rootLayout.setBackgroundColor(backgroundColor);
                    // The text and the check icon get separate listeners; the icon's listener also
                    // receives the row position and mode 0.
                    itemBinding.questionText.setOnClickListener(new ExitFeedbackBindingClickListener(itemBinding, 0));
                    itemBinding.questionText.setText(feedbackItem.text);
                    itemBinding.checkIcon.setOnClickListener(new ExitFeedbackClickListener(this, index, itemBinding, 0));
                    // 8 is View.GONE, so a type 1 row shows neither the text input nor the nested
                    // area.
                    itemBinding.inputLayout.setVisibility(8);
                    itemBinding.subContentLayout.setVisibility(8);
                    container.addView(itemBinding.rootLayout);
                    break;
                }
                case 2: {
                    LinearLayout container = getBinding().contentContainer;
                    MoreItemExitFeedbackBinding itemBinding = MoreItemExitFeedbackBinding.inflate(LayoutInflater.from(this));
                    itemBinding.rootLayout.setBackgroundColor(backgroundColor);
                    itemBinding.questionText.setOnClickListener(new ExitFeedbackProxyClickListener(itemBinding, 0));
                    itemBinding.questionText.setText(feedbackItem.text);
                    // This constructor takes the binding before the index, unlike the type 1 and
                    // type 3 rows.
                    itemBinding.checkIcon.setOnClickListener(new ExitFeedbackClickListener(this, itemBinding, index));
                    itemBinding.inputLayout.setVisibility(8);
                    itemBinding.subContentLayout.setVisibility(8);
                    List<String> options = feedbackItem.options;
                    if (options != null) {
                        int optionIndex = 0;
                        for (String option : options) {
                            int nextOptionIndex = optionIndex + 1;
                            if (optionIndex < 0) {
                                CommonUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Each option becomes its own row inside the parent's nested area,
                            // which starts hidden. Its icon listener receives both the parent
                            // position and the option position; for example, the last of the five
                            // options is parent 1, option 4.
                            LinearLayout subContent = itemBinding.subContentLayout;
                            MoreItemExitFeedbackBinding optionBinding = MoreItemExitFeedbackBinding.inflate(LayoutInflater.from(this));
                            optionBinding.questionText.setOnClickListener(new ExitFeedbackBindingClickListener(optionBinding, 1));
                            optionBinding.checkIcon.setOnClickListener(new FeedbackOptionClickListener(this, index, optionIndex, optionBinding));
                            optionBinding.questionText.setText(option);
                            optionBinding.inputLayout.setVisibility(8);
                            optionBinding.subContentLayout.setVisibility(8);
                            subContent.addView(optionBinding.rootLayout);
                            optionIndex = nextOptionIndex;
                        }
                    }
                    // The parent row is added only after all of its options are attached.
                    container.addView(itemBinding.rootLayout);
                    break;
                }
                case 3: {
                    LinearLayout container = getBinding().contentContainer;
                    MoreItemExitFeedbackBinding itemBinding = MoreItemExitFeedbackBinding.inflate(LayoutInflater.from(this));
                    itemBinding.rootLayout.setBackgroundColor(backgroundColor);
                    itemBinding.questionText.setOnClickListener(new ExitFeedbackProxyClickListener(itemBinding, 1));
                    itemBinding.questionText.setText(feedbackItem.text);
                    itemBinding.checkIcon.setOnClickListener(new ExitFeedbackClickListener(this, index, itemBinding, 2));
                    // Unlike the other types, the input layout is left visible, and a watcher
                    // receives the typed text.
                    itemBinding.inputEt.addTextChangedListener(new FeedbackTextWatcher(this, itemBinding));
                    itemBinding.subContentLayout.setVisibility(8);
                    container.addView(itemBinding.rootLayout);
                    break;
                }
                case 4: {
                    LinearLayout container = getBinding().contentContainer;
                    // The hint is 12 sp, full width and wrap-content height (-1, -2), with a 16 dp
                    // start margin.
                    TextView countHint = new TextView(this);
                    countHint.setText(feedbackItem.text);
                    countHint.setTextColor(ResourceUtils.getColor(this, R.color.color_50));
                    countHint.setTextSize(12.0F);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.setMarginStart(DensityUtils.dpToPx(this, 16));
                    countHint.setLayoutParams(params);
                    container.addView(countHint);
                    break;
                }
            }
            // The position advances for every item, including the hint, so indexes stay equal to
            // list positions.
            index = nextIndex;
        }
    }

    /**
     * Three or more choices set canSelectMore to false; for example, size 2 gives true and size 3
     * gives false. An empty list makes the confirm view unclickable with the grey background, and
     * any other size makes it clickable with the red background.
     */
    public final void refreshSubmitButton() {
        this.canSelectMore = this.selectedOptions.size() < 3;
        if (this.selectedOptions.size() == 0) {
            TextView confirmText = this.getBinding().titleText;
            confirmText.setClickable(false);
            confirmText.setBackground(this.getResources().getDrawable(R.drawable.bg_bluey_grey_23));
        } else {
            TextView confirmText = this.getBinding().titleText;
            confirmText.setClickable(true);
            confirmText.setBackground(this.getResources().getDrawable(R.drawable.bg_red_rect_fill_30));
        }
    }
}

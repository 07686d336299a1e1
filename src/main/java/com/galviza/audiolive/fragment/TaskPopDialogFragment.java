/*
 * Shows a full-screen sign-in dialog built from a SignInInfo passed in the fragment arguments
 * under KEY_SIGN_LIST. The view binding and the sign-in info are held in two fields created from
 * the inner classes: TaskPopBindingFactory inflates dialog_fragment_task_pop and checks its
 * children, and TaskPopSignListLoader reads the arguments. onViewCreated fills in the header gift,
 * one inflated item per day in the flow layout, the sign-in button and a tips line. Each item's
 * look is chosen by comparing its day number with getSignInDays(), and a missing SignInInfo is
 * checked for at each use.
 */
package com.galviza.audiolive.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.databinding.DialogFragmentTaskPopBinding;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.FlowLayout;

import app.britenex.home.TaskPopClickListener;
import app.britenex.home.TaskPopDismissListener;

import app.audio.task.AutoPopHelper;
import app.audio.task.DimOverlayBg;
import app.audio.task.DimOverlayBgAlt;
import app.audio.task.LightGrayBg;
import app.audio.task.LightGrayBgAlt;
import app.audio.task.LightGrayBgAltThree;
import app.audio.task.LightGrayBgAltTwo;
import app.audio.task.PkGradientBg;
import app.audio.task.PkGradientBgAlt;

import kotlin.jvm.internal.Intrinsics;

import app.support.GlideImageLoader;

import app.util8.CommonUtils;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import ps.g_2;

import qs.o_2;

import signin.SignInInfo;
import signin.SignInInfo.SignInDay;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * 签到弹窗
 */
public final class TaskPopDialogFragment extends DialogFragment {

    public static final int STYLE_NORMAL = DialogFragment.STYLE_NORMAL;
    public final Lazy binding = g_2.b(new TaskPopBindingFactory());

    public final AutoPopHelper dayViewFactory = new AutoPopHelper();

    public final DialogFragmentTaskPopBinding getBinding() {
        return (DialogFragmentTaskPopBinding) binding.getValue();
    }

    public final Lazy signList = g_2.b(new TaskPopSignListLoader());

    public final SignInInfo getSignList() {
        return (SignInInfo) signList.getValue();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, com.galviza.britenex.R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container go unused, because the root comes from the binding, which
        // TaskPopBindingFactory inflated with a null parent.
        return getBinding().rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // firstImage dismisses through TaskPopDismissListener with argument 0, and the
        // signed-state button below uses the same listener class with 1.
        getBinding().firstImage.setOnClickListener(new TaskPopDismissListener(this, 0));
        // 当前第几天的礼物信息
        SignInInfo.SignInDay dayGiftInfo;
        SignInInfo info = getSignList();
        List<SignInDay> dayList;
        // The header gift is the list entry at position getSignInDays(), so with 3 days signed it
        // is the fourth entry; with no info or no list, dayGiftInfo stays null and the image is
        // loaded with a null source.
        if (info != null && (dayList = info.getDayList()) != null) {
            int index = info.getSignInDays();
            dayGiftInfo = (SignInDay) o_2.K(dayList, index);
        } else {
            dayGiftInfo = null;
        }
        GlideImageLoader.loadImageIntoView(getBinding().secondImage, dayGiftInfo != null ? dayGiftInfo.getImage() : null);

        // The label is built from "+ " and the gift count, and the count falls back to 0 when no
        // gift entry was found.
        getBinding().firstText.setText(Intrinsics.stringPlus("+ ", dayGiftInfo != null ? dayGiftInfo.getCount() : 0));

        // Day items are built only when sign-in info and its day list exist, and the flow layout
        // stays empty otherwise.
        final SignInInfo data = getSignList();
        if (data != null && data.getDayList() != null) {
            LayoutInflater inflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
            ViewGroup flowLayout = getBinding().flowLayout;
            Intrinsics.checkNotNullExpressionValue(flowLayout, "binding.flTasks");
            // index counts list positions, not day numbers: position 6, the seventh entry, gets
            // the day7 layout, and any later entries use the regular layout again.
            int index = 0;
            for (SignInDay item : data.getDayList()) {
                final View root;
                if (index == 6) { // 最后一天签到item
                    // attachToRoot is false so the flow layout supplies the layout params, while
                    // the view itself is added explicitly at the end of the loop.
                    View itemView = inflater.inflate(R.layout.task_pop_item_day7, flowLayout, false);
                    // These lookups work like a generated binding, so a missing id aborts with a
                    // NullPointerException naming it; the day7 layout is not looked up for tv_day,
                    // so this item gets no day label.
                    FrameLayout flCover = ViewBindings.findChildViewById(itemView, R.id.fl_cover);
                    if (flCover == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(itemView.getResources().getResourceName(R.id.fl_cover)));
                    }
                    AppCompatImageView ivGiftIc = ViewBindings.findChildViewById(itemView, R.id.iv_gift_ic);
                    if (ivGiftIc == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(itemView.getResources().getResourceName(R.id.iv_gift_ic)));
                    }
                    // The day7 layout's top-level view must be a FrameLayout, otherwise this cast
                    // throws.
                    root = (FrameLayout) itemView;
                    GlideImageLoader.loadImageIntoView(ivGiftIc, item.getNativeImage());
                    // Example with getSignInDays() = 6: a last item for day 7 takes the first
                    // branch. With 7 it takes the second and is dimmed by fl_cover, and any other
                    // day gets LightGrayBgAlt; fl_cover's visibility is set only in the signed
                    // case.
                    if (item.getDay() == data.getSignInDays() + 1) {
                        // 当前的礼物，未签到
                        CommonUtils.applyGradientBackground(root, PkGradientBg.INSTANCE);
                    } else if (item.getDay() == data.getSignInDays()) {
                        // 当前的礼物，已签到
                        CommonUtils.applyGradientBackground(root, LightGrayBg.INSTANCE);
                        flCover.setVisibility(View.VISIBLE);
                        CommonUtils.applyGradientBackground(flCover, DimOverlayBg.INSTANCE);
                    } else {
                        CommonUtils.applyGradientBackground(root, LightGrayBgAlt.INSTANCE);
                    }
                } else {
                    View itemView = inflater.inflate(R.layout.task_pop_item, flowLayout, false);
                    FrameLayout flCover = ViewBindings.findChildViewById(itemView, R.id.fl_cover);
                    if (flCover == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(itemView.getResources().getResourceName(R.id.fl_cover)));
                    }
                    AppCompatImageView ivGiftIc = ViewBindings.findChildViewById(itemView, R.id.iv_gift_ic);
                    if (ivGiftIc == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(itemView.getResources().getResourceName(R.id.iv_gift_ic)));
                    }
                    AppCompatTextView tvDay = ViewBindings.findChildViewById(itemView, R.id.tv_day);
                    if (tvDay == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(itemView.getResources().getResourceName(R.id.tv_day)));
                    }
                    // The regular item layout's top-level view must be a ConstraintLayout for this
                    // cast.
                    root = (ConstraintLayout) itemView;

                    GlideImageLoader.loadImageIntoView(ivGiftIc, item.getNativeImage());
                    // The day number is formatted into the task_day string using the application
                    // context's resources.
                    tvDay.setText(FwApp.appContext.getResources().
                            getString(R.string.task_day, String.valueOf(item.getDay())));
                    // Example with getSignInDays() = 3: days 1 to 3 take this branch and are
                    // covered, day 4 takes the next branch uncovered with white text, and days 5
                    // and 6 take the last one; unlike the day7 item, every day up to the signed
                    // count is covered, not just the exact one.
                    if (item.getDay() <= data.getSignInDays()) {
                        // 已经领取的礼物
                        CommonUtils.applyGradientBackground(root, PkGradientBgAlt.INSTANCE);
                        tvDay.setTextColor(
                                FwApp.appContext.getResources().
                                        getColor(R.color.color_33_70)
                        );
                        flCover.setVisibility(View.VISIBLE);
                        CommonUtils.applyGradientBackground(flCover, DimOverlayBgAlt.INSTANCE);
                    } else if (item.getDay() == data.getSignInDays() + 1) {
                        // 当前的礼物，未签到
                        CommonUtils.applyGradientBackground(root, LightGrayBgAltTwo.INSTANCE);
                        tvDay.setTextColor(
                                FwApp.appContext.getResources().
                                        getColor(R.color.white)
                        );
                        flCover.setVisibility(View.GONE);
                    } else {
                        // 后续未点亮的礼物
                        CommonUtils.applyGradientBackground(root, LightGrayBgAltThree.INSTANCE);
                        tvDay.setTextColor(
                                FwApp.appContext.getResources().
                                        getColor(R.color.color_33_70)
                        );
                        flCover.setVisibility(View.GONE);
                    }
                }
                // 添加到布局
                flowLayout.addView(root);
                index++;
            }
        }

        // Sign-in is offered only when the status equals "0"; any other status, including the null
        // used when the info is missing, shows task_signed and makes the button dismiss instead.
        if (Intrinsics.areEqual(getSignList() == null ? null : getSignList().getSignInStatus(), "0")) {
            // 需要签到
            getBinding().secondText.setOnClickListener(new TaskPopClickListener(this, 0));
        } else {
            // 已经签到
            getBinding().secondText.setText(R.string.task_signed);
            getBinding().secondText.setOnClickListener(new TaskPopDismissListener(this, 1));
        }

        // The tips line is prefix, space, bold highlighted day count, space, suffix, and the null
        // fallbacks keep the concatenation from inserting the text "null".
        String signDaysTips = FwApp.appContext.getResources().getString(R.string.sign_tips_before);
        if (signDaysTips == null) {
            signDaysTips = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(signDaysTips + " ");
        int signDaysColor = Color.parseColor("#F20D28");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(signDaysColor);
        // start and start2 hold the same offset, just after the prefix and its space, so both
        // spans cover exactly the day count: with a 6-character prefix the builder holds 7
        // characters, and a count of "12" is spanned over [7, 9).
        int start = spannableStringBuilder.length();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        int start2 = spannableStringBuilder.length();
        SignInInfo signList = getSignList();
        // 签到天数
        String signDays = "";
        // Without sign-in info the count is empty, so both spans have zero length and the tips
        // show only the prefix and suffix.
        if (signList != null) {
            signDays = Integer.valueOf(signList.getSignInDays()).toString();
            if (signDays == null) {
                signDays = "";
            }
        }
        spannableStringBuilder.append(signDays);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at a span's end falls outside it, so the
        // suffix appended next stays plain.
        spannableStringBuilder.setSpan(styleSpan, start2, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String signDaysEnd = FwApp.appContext.getResources().getString(R.string.sign_tips_end);
        spannableStringBuilder.append(" " + (signDaysEnd == null
                ? "" : signDaysEnd));
        // The text view receives an immutable SpannedString copy, so later edits to the builder
        // would not reach it.
        SpannedString signTips = new SpannedString(spannableStringBuilder);
        getBinding().thirdText.setText(signTips);
    }

    /**
     * The binding field is created from an instance of this class. invoke inflates
     * dialog_fragment_task_pop without a parent and returns a DialogFragmentTaskPopBinding only
     * when every required child is present.
     */
    private final class TaskPopBindingFactory extends Lambda implements Function0 {
        TaskPopBindingFactory() {
            super(0);
        }

        public final Object invoke() {
            View rootView = TaskPopDialogFragment.this.getLayoutInflater()
                    .inflate(R.layout.dialog_fragment_task_pop, null, false);
            // 逐个查找子 View，缺失时抛出异常并带上缺失的 ID
            int id;
            // Each id is assigned before its lookup, so after a break id still holds the missing
            // view's id and the exception below names it; checking stops at the first missing
            // view.
            missingId:
            {
                id = R.id.cl_content;
                ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
                if (clContent == null) {
                    break missingId;
                }
                id = R.id.fl_content;
                ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
                if (flContent == null) {
                    break missingId;
                }
                id = R.id.fl_cover;
                FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
                if (flCover == null) {
                    break missingId;
                }
                id = R.id.fl_tasks;
                FlowLayout flTasks = ViewBindings.findChildViewById(rootView, id);
                if (flTasks == null) {
                    break missingId;
                }
                id = R.id.iv_close;
                AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose == null) {
                    break missingId;
                }
                id = R.id.iv_gift;
                AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
                if (ivGift == null) {
                    break missingId;
                }
                id = R.id.iv_icon;
                AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivIcon == null) {
                    break missingId;
                }
                id = R.id.tv_center;
                TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
                if (tvCenter == null) {
                    break missingId;
                }
                id = R.id.tv_sign_in;
                TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
                if (tvSignIn == null) {
                    break missingId;
                }
                id = R.id.tv_signs;
                TextView tvSigns = ViewBindings.findChildViewById(rootView, id);
                if (tvSigns == null) {
                    break missingId;
                }
                // The layout's top-level view must be a ConstraintLayout for this cast.
                return new DialogFragmentTaskPopBinding((ConstraintLayout) rootView, clContent, flContent,
                        flCover, flTasks, ivClose, ivGift, ivIcon, tvCenter, tvSignIn, tvSigns);
            }
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Supplies the value getSignList() returns: the object stored under KEY_SIGN_LIST in the
     * arguments when it is a SignInInfo, and null when there are no arguments, the key is absent
     * or the stored value has another type.
     */
    private final class TaskPopSignListLoader extends Lambda implements Function0 {
        TaskPopSignListLoader() {
            super(0);
        }

        public final Object invoke() {
            Bundle bundle = TaskPopDialogFragment.this.getArguments();
            Serializable serializable = bundle == null ? null : bundle.getSerializable("KEY_SIGN_LIST");
            return serializable instanceof SignInInfo ? (SignInInfo) serializable : null;
        }
    }
}

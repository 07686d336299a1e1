/*
 * Shows a bottom sheet that the user cannot cancel, asking why a payment failed and collecting a
 * reason. onCreate reads type and code from the arguments, onCreateView inflates the layout into
 * binding, and onViewCreated logs a show event, turns feedback options into radio buttons and
 * attaches the click handlers. type picks which of two activity-scoped view models receives the
 * event: 0 goes to WalletViewModel, anything else to AristocracyViewModel. Options come from
 * GameConfigManager when it has any, otherwise from three built-in string resources.
 */
package com.galviza.wallet.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.britenex.R;
import com.galviza.wallet.databinding.DialogGpPayFailBinding;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.action.ViewActionRunnable;
import app.input.click.DispatchClickListener;
import collections.CollectionUtils2;
import kotlin.Lazy;
import core.LiveVersionInfo;
import app.util6.AppUtils;
import kotlin.jvm.functions.Function0;
import app.gameconfig.GameConfigManager;
import ui.handlers.ViewClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.util5.AppLanguage;
import model.FeedbackOption;
import kotlin.jvm.internal.Reflection;
import app.util8.CommonUtils;

public final class GpPayFailDialogFragment extends BottomSheetDialogFragment {
    /**
     * Value of type that routes logging to the wallet view model; onCreate also falls back to it
     * when there are no arguments.
     */
    public static final int TYPE_DEFAULT = 0;
    public int type;
    /**
     * Failure code reported with the show event; it is null only when the fragment has no
     * arguments at all.
     */
    public Integer code;
    /**
     * Set in onCreateView and required non-null by onViewCreated, so it is only usable after the
     * view is inflated.
     */
    public DialogGpPayFailBinding binding;
    public final String roomLink = "app://host.example/LantaRen/LantaRenActivity?room_id=178";

    // Falls back to the activity's default factory when no factory is given.
    public final Lazy walletViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(WalletViewModel.class),
            new WalletStoreProvider(this),
            WalletFactoryProvider.INSTANCE == null ? new WalletActivityProvider(this) : WalletFactoryProvider.INSTANCE
    );

    /**
     * Resolves the lazy on first call; the view model lives in the activity's store, so the
     * fragment and the activity see the same instance.
     */
    public final WalletViewModel getWalletViewModel() {
        return (WalletViewModel) this.walletViewModel$delegate.getValue();
    }

    /**
     * Uses the activity's store like the wallet lazy, but the factory is built here from the
     * activity's Application when the lazy first resolves.
     */
    public final Lazy aristocracyViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AristocracyViewModel.class),
            new AristocracyStoreProvider(this),
            new Function0() {
                @Override
                public final Object invoke() {
                    // requireActivity throws if the fragment is detached, so the lazy must first
                    // be read while attached, as onViewCreated does.
                    Application application = requireActivity().getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                    return new AristocracyViewModel.Factory(application);
                }
            }
    );

    public final com.galviza.wallet.viewmodel.AristocracyViewModel getAristocracyViewModel() {
        return (com.galviza.wallet.viewmodel.AristocracyViewModel) this.aristocracyViewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set before the dialog is created, which is why it happens in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
        Bundle arguments = getArguments();
        this.type = arguments == null ? 0 : arguments.getInt("type");
        Bundle arguments2 = getArguments();
        // Example: arguments without a "code" key give -100 and the event carries "-100"; no
        // arguments give null, which String.valueOf turns into "null".
        this.code = arguments2 == null ? null : arguments2.getInt("code", -100);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent's dialog is returned unchanged; only a non-null check is added.
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.dialog_gp_pay_fail, container, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // child that is missing.
        int i = R.id.customer;
        GradientTextView gradientTextView = ViewBindings.findChildViewById(inflate, R.id.customer);
        if (gradientTextView != null) {
            i = R.id.et_content;
            AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(inflate, R.id.et_content);
            if (appCompatEditText != null) {
                i = R.id.fl_edit;
                FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.fl_edit);
                if (frameLayout != null) {
                    i = R.id.rg;
                    RadioGroup radioGroup = ViewBindings.findChildViewById(inflate, R.id.rg);
                    if (radioGroup != null) {
                        i = R.id.submit;
                        TextView textView = ViewBindings.findChildViewById(inflate, R.id.submit);
                        if (textView != null) {
                            // This id comes from a different R class than the other lookups, so
                            // the layout's title view must carry that exact id.
                            i = com.appsflyer.R.id.title;
                            TextView textView2 = ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.title);
                            if (textView2 != null) {
                                i = R.id.title_1;
                                TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.title_1);
                                if (textView3 != null) {
                                    i = R.id.title_2;
                                    TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.title_2);
                                    if (textView4 != null) {
                                        i = R.id.tv_num_tip;
                                        TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.tv_num_tip);
                                        if (textView5 != null) {
                                            // The root is cast directly, so the layout's top
                                            // element must be a ConstraintLayout.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            binding = new DialogGpPayFailBinding(constraintLayout, gradientTextView, appCompatEditText, frameLayout, radioGroup, textView, textView2, textView3, textView4, textView5);
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if fl_edit is absent, i is R.id.fl_edit and the message ends with that view's
        // resource name.
        String resVar = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resVar));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps will not close the sheet.
            dialog.setCancelable(false);
        }
        Context context = getContext();
        // Without a context no resources or radio buttons can be built, so the sheet closes at
        // once.
        if (context == null) {
            dismiss();
            return;
        }
        // Both branches send the same event name and code string; only the receiving view model
        // differs.
        if (type == 0) {
            WalletViewModel walletViewModel = getWalletViewModel();
            walletViewModel.sendEvent("pay_feedback_show", String.valueOf(code),
                    null, null, null, null);
        } else {
            AristocracyViewModel aristocracyViewModel = getAristocracyViewModel();
            aristocracyViewModel.reportSubscribeEvent("pay_feedback_show",
                    String.valueOf(code), null, null, null, null);
        }

        // Each pair is key then label: the key becomes the button tag and the label its visible
        // text.
        LiveVersionInfo<String, String> one = new LiveVersionInfo<>(
                "random_click",
                context.getResources().getString(R.string.random_click_don_t_wanna_recharge)
        );
        LiveVersionInfo<String, String> two = new LiveVersionInfo<>(
                "personal_reason",
                context.getResources().getString(R.string.personal_reason_cancel_by_myself)
        );
        LiveVersionInfo<String, String> third = new LiveVersionInfo<>(
                "recharge_encounter_problem",
                context.getResources().getString(R.string.recharge_encounter_problem)
        );
        // Built-in fallback options, in display order.
        Iterable newArrayListOf = CommonUtils.newArrayListOf(
                new LiveVersionInfo[]{one, two, third}
        );

        // Stays null when GameConfigManager has no configItems, which forces the built-in options.
        List<LiveVersionInfo<String, String>> arrayList = null;
        GameConfigManager gameConfigManager = GameConfigManager.INSTANCE;
        Iterable<FeedbackOption> list = GameConfigManager.configItems;
        if (list != null) {
            // The constructor argument is only a capacity hint; the contents match list one to
            // one, in order.
            arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (FeedbackOption feedbackOption : list) {
                String report = feedbackOption.getReport();
                String lan = AppLanguage.instance.getLanguage2();
                // Only the exact language "ar" shows the getAr label; every other language,
                // including an unset one, shows getEn.
                String en = Intrinsics.areEqual(lan, "ar") ? feedbackOption.getAr() : feedbackOption.getEn();
                arrayList.add(new LiveVersionInfo<>(report, en));
            }
        }
        DialogGpPayFailBinding bindingNew = binding;
        Intrinsics.checkNotNull(bindingNew);
        bindingNew.customer.setOnClickListener(new ViewClickHandler(this));

        // Configured options replace the built-in ones when there are any.
        Iterable radioList = arrayList == null || arrayList.isEmpty() ? newArrayListOf : arrayList;

        Iterator due = radioList.iterator();
        while (due.hasNext()) {
            LiveVersionInfo<String, String> whatIsPs = (LiveVersionInfo<String, String>) due.next();
            RadioButton radioButton = new RadioButton(context);
            radioButton.setTag(whatIsPs.first);
            radioButton.setText(whatIsPs.second);
            radioButton.setButtonDrawable(R.drawable.selector_rg);
            // Sizes are given in dp and converted to pixels so they scale with screen density.
            radioButton.setMinHeight(AppUtils.dipToPx(40));
            // 16 is Gravity.CENTER_VERTICAL, which centres the label against the button drawable.
            radioButton.setGravity(16);
            // Only left and bottom padding are set, 5dp each; top and right are zero.
            radioButton.setPadding(AppUtils.dipToPx(5), 0, 0, AppUtils.dipToPx(5));
            radioButton.setTextSize(16f);
            radioButton.setTextColor(context.getResources().getColor(R.color.color_33));
            // Buttons are appended in iteration order, and each spans the group's full width.
            bindingNew.radioGroup.addView(radioButton, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        }

        // Attached after the loop, so every option is already in the group by the time submit can
        // be pressed.
        bindingNew.submit.setOnClickListener(new DispatchClickListener(bindingNew, this));

        // View.post defers the action until the view is attached and the current UI message has
        // finished.
        view.post(new ViewActionRunnable(view));
    }
}

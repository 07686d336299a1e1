/*
 * Shows a language picker with two rows, English ("en") and Arabic ("ar"), under a custom title
 * bar that has a save action and a back action. RootInflater builds the root binding and also
 * inserts the separately inflated title bar into the container's titleBar frame, so producing
 * rootBinding pulls in titleBarBinding as well. Row work is split between this fragment and
 * itemBinder. The fragment supplies each code and label pair. The TaskRunner inflates the row and
 * records its binding under the code in first, and the code is compared with its second to
 * mark the current choice. ItemClickListener receives the runner, the row and the context for
 * taps.
 */
package com.melnorix.user.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.ViewClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.databinding.FragmentLanguageBinding;
import com.melnorix.user.databinding.LayoutItemLanguageBinding;
import com.melnorix.user.databinding.WidgetTitleBarBinding;
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.util5.TaskRunner;

import app.user2.ItemClickListener;
import app.group.ClickDispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;
import ps.j_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

@Route(path = "/user/LanguageFragment")
public final class LanguageFragment extends MultiFragment {
    public static final int DEFAULT_INDEX;
    public final Lazy rootBinding;
    public final Lazy itemLayoutParams;
    public final TaskRunner itemBinder;

    static {
        DEFAULT_INDEX = 0x0;
    }

    public LanguageFragment() {
        // Inflates fragment_language and requires ll_setting_area_top and title_bar_container. i
        // tracks the id under lookup, so a missing view is named in the thrown message.
        final class RootInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LayoutInflater inflater = LanguageFragment.this.getLayoutInflater();
                View inflate = inflater.inflate(R.layout.fragment_language, null, false);
                int i = R.id.ll_setting_area_top;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (layout != null) {
                    i = R.id.title_bar_container;
                    View container = ViewBindings.findChildViewById(inflate, i);
                    if (container != null) {
                        WidgetTitleBarContainerBinding bind = WidgetTitleBarContainerBinding.bind(container);
                        FragmentLanguageBinding binding =
                                new FragmentLanguageBinding((LinearLayout) inflate, layout, bind);
                        LanguageFragment fragment = LanguageFragment.this;
                        FrameLayout frameLayout = bind.titleBar;
                        int defaultIndex = LanguageFragment.DEFAULT_INDEX;
                        // Calls getTitleBarBinding, which reads the titleBarBinding field assigned
                        // later in this constructor. This inflater must therefore not run before
                        // construction completes, or that field would still be null.
                        View view = fragment.getTitleBarBinding().rootLayout;
                        frameLayout.addView(view);
                        return binding;
                    }
                }
                String name = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }

            public RootInflater() {
                super(0);
            }
        }
        rootBinding = g_2.b(new RootInflater());
        // Row params come from ItemLayoutParamsFactory: full width and 52 dp tall.
        itemLayoutParams = g_2.b(ItemLayoutParamsFactory.INSTANCE);
        final class TitleBarInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LayoutInflater inflater = LanguageFragment.this.getLayoutInflater();
                WidgetTitleBarBinding binding = WidgetTitleBarBinding.inflate(inflater);
                return binding;
            }

            public TitleBarInflater() {
                super(0);
            }
        }
        titleBarBinding = g_2.b(new TitleBarInflater());
        TaskRunner taskRunner = new TaskRunner(0xa);
        itemBinder = taskRunner;
    }

    public final Lazy titleBarBinding;
    public final WidgetTitleBarBinding getTitleBarBinding() {
        return (WidgetTitleBarBinding) titleBarBinding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ((FragmentLanguageBinding) rootBinding.getValue()).rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Objects.requireNonNull(this.itemBinder);
        // Each j_2 is built from a code and a label. The loop below uses its a as the map key and
        // comparison value, and its b as the row text. Labels fall back to empty strings when the
        // resource lookup yields null.
        j_2[] languages = new j_2[2];
        String english = FwApp.appContext.getResources().getString(R.string.user_english);
        languages[0] = new j_2<>("en", english == null ? "" : english);
        String arabic = FwApp.appContext.getResources().getString(R.string.user_ar);
        languages[1] = new j_2<>("ar", arabic == null ? "" : arabic);
        Iterator it = n0.a_2.e(languages).iterator();
        while (it.hasNext()) {
            j_2 settingModel = (j_2) it.next();
            LinearLayout layout = ((FragmentLanguageBinding) this.rootBinding.getValue()).contentLayout;
            TaskRunner taskRunner = this.itemBinder;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LayoutInflater inflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");

            Objects.requireNonNull(taskRunner);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
            Intrinsics.checkNotNullParameter(settingModel, "settingModel");
            // The runner inflates the row, and the binding is stored in the runner's first
            // HashMap under the model's a. A repeated key would replace the earlier row's entry.
            LayoutItemLanguageBinding binding = taskRunner.inflateLanguageItem(inflater);
            ((HashMap) taskRunner.first).put(settingModel.a,
                    binding);
            binding.text.setText((CharSequence) settingModel.b);
            // Only the row whose a matches second under Intrinsics.areEqual gets the BA36FE text colour and
            // the ic_sel icon. The other rows keep the layout defaults, so if second matches
            // neither code, no row is marked.
            if (Intrinsics.areEqual((String) taskRunner.second,
                    settingModel.a)) {
                binding.text.setTextColor(context.getResources().getColor(R.color.BA36FE));
                binding.icon.setImageResource(R.drawable.ic_sel);
            }
            // The click listener is handed the runner, the model, this row's binding and the
            // context, the same objects the row was built from.
            binding.root.setOnClickListener(
                    new ItemClickListener(taskRunner, settingModel, binding,
                            context));
            // Rows are added in array order, English first and then Arabic, each with the shared
            // params from itemLayoutParams.
            layout.addView(binding.root, (LinearLayout.LayoutParams) this.itemLayoutParams.getValue());
        }
        TextView textView = getTitleBarBinding().rightText;
        String save = FwApp.appContext.getResources().getString(R.string.user_save);
        textView.setText(save == null ? "" : save);
        // The save text goes to ViewClickListener and the back icon to ClickDispatcher, both bound
        // to this fragment.
        getTitleBarBinding().rightText.setOnClickListener(new ViewClickListener(this));
        getTitleBarBinding().backIcon.setOnClickListener(new ClickDispatcher(this));
        TextView textView2 = getTitleBarBinding().titleView;
        String language = FwApp.appContext.getResources().getString(R.string.user_language);
        textView2.setText(language != null ? language : "");
    }
}

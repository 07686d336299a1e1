/*
 * Screen that asks the user to allow notifications. A lazily built view binding holds five
 * required child views of activity_notify_permission. onCreate wires three click targets: two
 * share NotifyPermissionClickListener with modes 0 and 1, and one goes to ClickDispatcher. Any
 * activity result closes the screen. A result for request code 999 first reports whether
 * notifications are now enabled.
 */
package com.galviza.audiolive.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.databinding.ActivityNotifyPermissionBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ProgressButton;

import app.group.ClickDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.notify.NotifyPermissionClickListener;

import app.callback3.ReportHelper;

import app.util5.NotificationPermission;

public final class NotifyPermissionActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Each lookup stores its ID in i11 before the null check, so if, for example, tv_skip is
     * absent, the exception message names tv_skip rather than an earlier view. Which lookup fills
     * each named binding field is fixed by the constructor's argument order.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<ActivityNotifyPermissionBinding>() {
        @Override
        public ActivityNotifyPermissionBinding invoke() {
            View inflate = getLayoutInflater().inflate(R.layout.activity_notify_permission, (ViewGroup) null, false);
            int i11 = R.id.ll_actions;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i11);
            if (frameLayout != null) {
                i11 = R.id.ok;
                ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(inflate, i11);
                if (progressButton != null) {
                    i11 = com.appsflyer.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i11);
                    if (textView != null) {
                        i11 = R.id.tv_do_not_ask;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i11);
                        if (textView2 != null) {
                            i11 = R.id.tv_skip;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i11);
                            if (textView3 != null) {
                                return new ActivityNotifyPermissionBinding((FrameLayout) inflate, frameLayout, progressButton, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
        }
    });

    /**
     * Every call goes through the same Lazy, so inflation happens once and all callers share one
     * view tree.
     */
    public final ActivityNotifyPermissionBinding getBinding() {
        return (ActivityNotifyPermissionBinding) binding$delegate.getValue();
    }

    @Override
    public void onActivityResult(int i11, int i12, Intent intent) {
        super.onActivityResult(i11, i12, intent);
        // The report sends the current notification setting as its refer value, read after the
        // user returns, for example "true" once permission was granted.
        if (i11 == 999) {
            ReportHelper.newReport("notify_perm_back").refer(String.valueOf(NotificationPermission.areNotificationsEnabled())).send();
        }
        // The screen closes for every request code and result, including ones other than 999.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // translucent status bar
        getWindow().addFlags(67108864);

        // getBinding is first called here, so inflation and the missing-view check run during
        // onCreate. The click listeners below rely on the views it found.
        setContentView(getBinding().rootLayout);

        // The same listener class is used twice; the second argument, 0 here and 1 for titleText,
        // is the only difference between the two handlers.
        getBinding().submitButton.setOnClickListener(new NotifyPermissionClickListener(this, 0));

        getBinding().messageText.setOnClickListener(new ClickDispatcher(this));

        getBinding().titleText.setOnClickListener(new NotifyPermissionClickListener(this, 1));

    }
}

/*
 * Handles the result of the storage-permission request that
 * TemplatePreviewPlayActivity.onStartMaking makes for one template. When the result's granted flag is
 * set, it reports a select_template action with the template id and the activity's refer, then
 * asks the activity's presenter to download that template. When neither flag is set, it shows a
 * dialog whose confirm button opens this app's system settings page and whose cancel button only
 * dismisses it. The subscription, error and completion callbacks do no further work.
 */
package com.news.publication.ui.template;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c_2;

import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.common.widget.CommonDialogFragment;
import com.galviza.britenex.R;

import app.ui.DialogShower;
import app.task.ReportActions;
import mr.v_2;
import app.callback3.ReferReporter;
import permission.PermissionResult;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultObserver implements v_2 {
    /**
     * The template to download and the activity whose presenter, refer and fragment manager are
     * used; both are fixed for one request.
     */
    public final TemplateItem item;
    public final TemplatePreviewPlayActivity activity;

    public PermissionResultObserver(TemplateItem item, TemplatePreviewPlayActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        PermissionResult permission = (PermissionResult) o;

        Intrinsics.checkNotNullParameter(permission, "permission");
        // When not granted but the rationale would show, nothing is reported, downloaded or shown.
        if (permission.granted) {
            ReferReporter.report(ReportActions.newActionBuilder("select_template").itemId(this.item.getId()), this.activity.refer);
            this.activity.mPresenter.download(this.item);
        } else if (!permission.shouldShowRationale) {
            // Permission permanently denied: offer to open the app settings
            String message = this.activity.getString(R.string.post_permission_toast);
            String cancel = this.activity.getString(R.string.post_cancel);

            CommonDialogFragment.Builder.OnClickListener cancelClickListener = (new CommonDialogFragment.Builder.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");

                    super.onClick(dialog);
                    dialog.dismiss();
                }
            });
            String gotoSetting = this.activity.getString(R.string.post_goto_app);

            CommonDialogFragment.Builder.OnClickListener gotoClickListener = (new CommonDialogFragment.Builder.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");

                    super.onClick(dialog);
                    Activity activity = PermissionResultObserver.this.activity;

                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intent intent = new Intent();
                    // The APPLICATION_DETAILS_SETTINGS action with this app's package URI opens
                    // the system details page for this app, where its permissions can be changed.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName = activity.getPackageName();
                    intent.setData(Uri.parse(Intrinsics.stringPlus("package:", packageName)));
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            });
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();

            Bundle bundle = c_2.a("STRING_TITLE", null, "STRING_MSG", message);

            // The rest of the dialog is set through bundle entries: confirm label and listener,
            // cancel label and listener, closing on an outside touch, and no outside-touch or
            // dismiss listener; the listeners go in as Parcelables.
            bundle.putString("STRING_OK", gotoSetting);
            bundle.putParcelable("ONOKCLICKLISTENER", gotoClickListener);
            bundle.putString("STRING_CANCEL", cancel);

            bundle.putParcelable("ONCANCELCLICKLISTENER", cancelClickListener);
            bundle.putBoolean("canceledOnTouchOutside", true);

            bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);

            bundle.putParcelable("ONDISMISSLISTENER", null);
            // Shown with the activity's support fragment manager under the tag change_language.
            DialogShower.show(commonDialogFragment, bundle, supportFragmentManager, commonDialogFragment, "change_language");
        }

    }

    @Override
    public void onSubscribe(or.c_2 d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Handles a permission result for one template item in the list. When permission is granted, it
 * reports "select_template" with the item id and the fragment's sourceFrom, then asks the
 * presenter to download the item. When it is denied and shouldShowRationale is false, it shows a
 * CommonDialogFragment with the permission message, a cancel button and a go-to-app button whose
 * listener holds the fragment. When it is denied with the rationale flag set, nothing happens. The
 * error, completion and subscribe callbacks do nothing.
 */
package app.ui.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.callback3.ReferReporter;
import app.dispatch4.Observer2;
import app.task.ReportActions;
import app.ui.DialogShower;

import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.common.widget.CommonDialogFragment;
import com.news.publication.ui.template.TemplateListFragment;
import com.galviza.britenex.R;

import permission.PermissionResult;

import reactive.SubscriptionHandle;

public final class TemplateDownloadObserver implements Observer2 {
    public final TemplateListFragment fragment;

    public final TemplateItem item;

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object value) {
        // Each emitted value must be a PermissionResult; any other type throws ClassCastException
        // here.
        PermissionResult permission = (PermissionResult) value;
        if (permission.granted) {
            ReferReporter.report(ReportActions.newActionBuilder("select_template").itemId(this.item.getId()),
                    this.fragment.getSourceFrom());
            this.fragment.getPresenter().download(this.item);
        } else if (!permission.shouldShowRationale) {
            String message = this.fragment.getString(R.string.post_permission_toast);
            String cancelText = this.fragment.getString(R.string.post_cancel);
            CommonDialogFragment.Builder.OnClickListener cancelListener = new CommonDialogFragment.Builder.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog) {
                    super.onClick(dialog);
                    dialog.dismiss();
                }
            };
            String okText = this.fragment.getString(R.string.post_goto_app);
            // The OK button opens this app's system details page, where the permission can be
            // granted.
            CommonDialogFragment.Builder.OnClickListener okListener = new CommonDialogFragment.Builder.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog) {
                    super.onClick(dialog);
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            };
            FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
            CommonDialogFragment dialog = new CommonDialogFragment();
            // Both listeners are stored with putParcelable below, so each listener class has to be
            // Parcelable for that call to compile.
            Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", message);
            bundle.putString("STRING_OK", okText);
            bundle.putParcelable("ONOKCLICKLISTENER", okListener);
            bundle.putString("STRING_CANCEL", cancelText);
            bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener);
            // A tap outside the dialog cancels it, and no outside-touch or dismiss listener is
            // supplied.
            bundle.putBoolean("canceledOnTouchOutside", true);
            bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
            bundle.putParcelable("ONDISMISSLISTENER", null);
            // The dialog is shown on the parent fragment manager under the tag "change_language".
            DialogShower.show(dialog, bundle, fragmentManager, dialog, "change_language");
        }
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle) {
    }

    public TemplateDownloadObserver(TemplateItem item, TemplateListFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }
}

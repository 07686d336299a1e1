/*
 * Reacts to a permission result for the video option of the posting screen. A grant checks the
 * rb_video radio button. A denial that no longer asks for a rationale opens a dialog with cancel
 * and post_goto_app buttons. Only onNext does any work; subscription, error and completion events
 * arrive and are ignored. The held activity supplies every string, view and the fragment manager,
 * so the observer depends on that activity for its whole use.
 */
package app.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;
import permission.PermissionResult;
import reactive.Observer2;
import app.ui.DialogShower;
import com.fentedex.common.widget.CommonDialogFragment;
import com.news.publication.ui.PostCommonActivity;
import com.galviza.britenex.R;

public final class VideoPermissionObserver implements Observer2 {

    public final PostCommonActivity activity;

    public VideoPermissionObserver(PostCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The value is cast without a check, so any emission that is not a PermissionResult throws
        // ClassCastException here.
        PermissionResult p = (PermissionResult) o;
        // A denial with shouldShowRationale still true does nothing, so the request can be made
        // again later. Only a denial without a rationale reaches the dialog.
        if(p.granted) {
            ((RadioButton)activity.findViewCached(R.id.rb_video)).setChecked(true);
        } else if(!p.shouldShowRationale) {
            showFinishedDialog();
        }
    }

    /**
     * Builds the dialog's arguments as a Bundle with a null title, a message and two buttons.
     * Touching outside cancels the dialog, and no extra outside-touch or dismiss listener is
     * given.
     */
    private void showFinishedDialog() {
        String message = activity.getString(R.string.post_permission_toast);
        String cancel = activity.getString(R.string.post_cancel);
        // Cancel only closes the dialog.
        CommonDialogFragment.Builder.OnClickListener cancelClickListener = new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                super.onClick(dialog);
                dialog.dismiss();
            }
        };
        String ok = activity.getString(R.string.post_goto_app);
        // OK opens this app's system details page, where its permissions can be changed.
        CommonDialogFragment.Builder.OnClickListener okClickListener = new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                super.onClick(dialog);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                dialog.dismiss();
            }
        };
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STRING_TITLE", null);
        bundle.putString("STRING_MSG", message);
        bundle.putString("STRING_OK", ok);
        // Both click listeners go in as Parcelables, so they travel with the fragment's arguments
        // rather than being set on the fragment object.
        bundle.putParcelable("ONOKCLICKLISTENER", okClickListener);
        bundle.putString("STRING_CANCEL", cancel);
        bundle.putParcelable("ONCANCELCLICKLISTENER", cancelClickListener);
        bundle.putBoolean("canceledOnTouchOutside", true);
        bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
        bundle.putParcelable("ONDISMISSLISTENER", null);
        DialogShower.show(fragment, bundle, fragmentManager, fragment, "change_language");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

/*
 * Handles the result of a permission request for the post screen's photo option. When permission
 * is granted, it checks the photo radio button. When permission is denied and the system offers no
 * rationale to show, it builds a CommonDialogFragment with a cancel action and a go-to-app action;
 * when denied with a rationale, it does nothing. Subscription, error and completion events are
 * ignored, so a failed request leaves the screen unchanged.
 */
package app.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import com.fentedex.common.widget.CommonDialogFragment;
import com.news.publication.ui.PostCommonActivity;
import com.galviza.britenex.R;

import io.reactivex.disposables.Disposable;
import permission.PermissionResult;
import io.reactivex.Observer;
import app.ui.DialogShower;

public final class PermissionObserver implements Observer<Object> {
	public final PostCommonActivity activity;
	
	@Override
	public void onSubscribe(Disposable d) {
	}
	
	@Override
	public void onError(Throwable e) {
	}
	
	@Override
	public void onNext(Object result) {
		PermissionResult permission = (PermissionResult)result;
		if (permission.granted) {
			((RadioButton)this.activity.findViewCached(R.id.rb_photo)).setChecked(true);
		} else if (!permission.shouldShowRationale) {
			// Permission was denied permanently: offer to open the app settings
			String message = this.activity.getString(R.string.post_permission_toast);
			String cancelText = this.activity.getString(R.string.post_cancel);
			// Cancel only closes the dialog.
			CommonDialogFragment.Builder.OnClickListener onCancel = new CommonDialogFragment.Builder.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog) {
					super.onClick(dialog);
					dialog.dismiss();
				}
			};
			String okText = this.activity.getString(R.string.post_goto_app);
			// OK opens this app's system details page, where its permissions can be changed.
			final PostCommonActivity host = this.activity;
			CommonDialogFragment.Builder.OnClickListener onOk = new CommonDialogFragment.Builder.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog) {
					super.onClick(dialog);
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					intent.setData(Uri.parse("package:" + host.getPackageName()));
					host.startActivity(intent);
					dialog.dismiss();
				}
			};
			FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
			CommonDialogFragment fragment = new CommonDialogFragment();
			// The bundle carries the dialog texts and the parcelable click handlers under fixed
			// string keys; the title is null, and the outside-touch and dismiss listeners are null
			// even though outside touches still cancel the dialog.
			Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", message);
			bundle.putString("STRING_OK", okText);
			bundle.putParcelable("ONOKCLICKLISTENER", onOk);
			bundle.putString("STRING_CANCEL", cancelText);
			bundle.putParcelable("ONCANCELCLICKLISTENER", onCancel);
			bundle.putBoolean("canceledOnTouchOutside", true);
			bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
			bundle.putParcelable("ONDISMISSLISTENER", null);
			// Shown on the activity's support fragment manager under the tag change_language.
			DialogShower.show(fragment, bundle, supportFragmentManager, fragment, "change_language");
		}
	}
	
	@Override
	public void onComplete() {
	}
	
	public PermissionObserver(PostCommonActivity activity) {
		this.activity = activity;
	}
}

/*
 * The runtime-permission requester (app.permission.PermissionRequester) under the name the post
 * and picker screens import, with the answer per permission as well: requestEach asks once, then
 * gives one PermissionResult for each permission asked for, in order.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class PermissionRequester extends app.permission.PermissionRequester {
    private final Activity activity;

    public PermissionRequester(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public PermissionRequester(Fragment fragment) {
        super(fragment);
        this.activity = fragment.requireActivity();
    }

    public Observable<PermissionResult> requestEach(String... permissions) {
        return request(permissions).flatMap(allGranted -> Observable.fromArray(permissions).map(this::resultOf));
    }

    private PermissionResult resultOf(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        return new PermissionResult(permission, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
    }
}

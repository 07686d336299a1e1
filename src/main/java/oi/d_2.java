/*
 * The short name that the code gives the runtime-permission requester (permission
 * .PermissionRequester): b(permissions) answers true once all are granted, c(permissions) answers
 * each permission on its own.
 */
package oi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import permission.PermissionRequester;
import permission.PermissionResult;

public class d_2 extends PermissionRequester {
    public d_2(FragmentActivity activity) {
        super(activity);
    }

    public d_2(Fragment fragment) {
        super(fragment);
    }

    public Observable<Boolean> b(String... permissions) {
        return request(permissions);
    }

    public Observable<PermissionResult> c(String... permissions) {
        return requestEach(permissions);
    }
}

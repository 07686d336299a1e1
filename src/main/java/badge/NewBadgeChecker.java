/*
 * Fetches the signed-in user's newest badge and shows it in a NewBadgeDialog over the current
 * activity. checkNewBadge builds the getNewBadge request, passes it through
 * ResponseTransformer.vipCenter and subscribes, and only onNext does any work.
 */
package badge;

import android.app.Activity;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.UserBadge;
import com.fentedex.common.network.ApiService;
import com.fentedex.news.user.badge.NewBadgeDialog;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.dispatch.ApiFactory;

import app.util9.AccountManagerHolder;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class NewBadgeChecker {

    public static void checkNewBadge () {
        // With no account there is no one to fetch a badge for, so no request is made at all.
        if (AccountHelper.getInstance().getAccount() == null) {
            return;
        }
        Observable baseResponseObservable
                = ApiFactory.getService(ApiService.class)
                .getNewBadge();
        ThreadPoolExecutor executor = ThreadPools.executor;

        baseResponseObservable.compose(ResponseTransformer.vipCenter).subscribe(new Observer2() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                // Only a bizCode of 10000 counts as a result; any other code, and any error sent
                // to the empty onError, ends with no dialog.
                if (response.bizCode == 10000) {
                    List list = (List) response.data;
                    if (list != null && list.size() > 0) {
                        // Only the first badge is shown even when the list holds several; a null
                        // or empty list shows nothing.
                        UserBadge newBadge = (UserBadge) list.get(0);
                        if (newBadge != null) {
                            final Activity activity = AccountManagerHolder.getInstance().getCurrentActivity();
                            // A dialog needs a live window, so it is skipped in the background,
                            // with no current activity, when that activity is finishing or when it
                            // is a PlayCoreDialogWrapperActivity; the badge is then dropped, not
                            // kept for later.
                            if (!AccountManagerHolder.getInstance().isForeground() ||
                                    activity == null || activity.isFinishing()
                                    || activity instanceof PlayCoreDialogWrapperActivity) {
                                return;
                            }
                            NewBadgeDialog newBadgeDialog = new NewBadgeDialog(activity, newBadge);
                            newBadgeDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

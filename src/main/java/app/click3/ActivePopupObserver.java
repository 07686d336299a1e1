/*
 * Handles the reply to a request for an activity popup and decides whether to show it as a dialog.
 * onNext unwraps the response data and skips it when the data is missing, or when its imageHref
 * equals the one last stored under a key built from activeUrl. On the for_you channel it also
 * skips the popup while the MainActivity home fragment shows its tribe tip. Otherwise it stores
 * the imageHref so the same popup is not shown again, then shows an ActiveDialog and reports
 * activity_popup_show when an image URL is present. The other callbacks do nothing beyond null
 * checks.
 */
package app.click3;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.fentedex.common.data.ActiveData;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.dialog.ActiveDialog;
import com.fentedex.news.fragment.BriteNexHomeFragment;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.ui.FormatLogger;
import app.util9.PrefsCache;

public final class ActivePopupObserver implements Observer<Object> {
    public final String activeUrl;
    public final String channelId;
    public final Activity activity;
    public final String refer;

    public ActivePopupObserver(String str, String str2, Activity activity, String str3) {
        this.activeUrl = str;
        this.channelId = str2;
        this.activity = activity;
        this.refer = str3;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNull(disposable, "");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object obj) {
        Activity activity;
        BaseResponse baseResponse = (BaseResponse) obj;
        Intrinsics.checkNotNull(baseResponse, "");
        ActiveData activeData = (ActiveData) baseResponse.data;
        // A reply without data (no popup now, or an error reply) shows nothing.
        if (activeData == null) {
            return;
        }
        // The key is built from active_goto_url and activeUrl, so each popup URL keeps its own
        // last-seen imageHref.
        String str = FormatLogger.formatAndLog(new Object[]{"active_goto_url", this.activeUrl}, 2, "", "format(format, *args)");
        if (TextUtils.equals(PrefsCache.getNewsPrefs().getString(str, ""), activeData.imageHref)) {
            return;
        }
        // A visible tribe tip blocks the popup before imageHref is stored, so the same popup can
        // still show on a later reply.
        if (Intrinsics.areEqual("for_you", this.channelId) && (activity = this.activity) instanceof MainActivity) {
            BriteNexHomeFragment briteNexHomeFragment = ((MainActivity) activity).briteNexHomeFragment;
            if (briteNexHomeFragment != null ? briteNexHomeFragment.tribeTipVisible : false) {
                return;
            }
        }
        // The imageHref is stored before the image URL check, so a popup with an empty imageUrl is
        // still marked as seen and will not be tried again for the same imageHref.
        PrefsCache.getNewsPrefs().edit().putString(str, activeData.imageHref).apply();
        if (!TextUtils.isEmpty(activeData.imageUrl)) {
            Dialog activeDialog = new ActiveDialog(this.activity, activeData, this.channelId, this.refer);
            activeDialog.setCanceledOnTouchOutside(true);
            activeDialog.show();
            AnalyticsReporter.report(new Report.Builder().channelId(this.channelId).refer(this.refer).action("activity_popup_show").build());
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNull(th, "");
    }
}

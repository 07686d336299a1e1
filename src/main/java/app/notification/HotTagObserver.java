/*
 * Receives the hot tag response and, when it holds at least one tag, starts HotTagService. The
 * service gets the tag data, the "notification_hot_tag" remote config string, and a flag saying
 * whether to offer a close action. Errors and completion are ignored.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.HotTag;
import com.fentedex.news.data.HotTagData;
import com.fentedex.news.notification.HotTagService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import reactive.Observer2;
import app.util9.KillSelfSupport;

public class HotTagObserver implements Observer2<BaseResponse<HotTagData>> {

    public final Context context;

    public HotTagObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(or.c_2 d) {

    }

    @Override
    public void onNext(BaseResponse<HotTagData> response) {
        HotTagData data = response.data;
        // An empty or missing tag list ends here, so the service is never started without tags.
        if (data == null || data.hashTags == null || data.hashTags.isEmpty()) {
            return;
        }
        Context context = this.context;
        int initialValue = HotTagService.INITIAL_VALUE;
        ArrayList<HotTag> hashTags = data.hashTags;
        if (hashTags != null && !hashTags.isEmpty()) {
            if (context == null) {
                // Falls back to the application context when none was given, so a null context
                // still starts the service.
                context = BaseApp.getAppContext2();
            }
            Intent svc = new Intent(context, HotTagService.class);
            svc.putExtra("hot_tag_data", data);
            svc.putExtra("ab_test", FirebaseRemoteConfig.getInstance().getString("notification_hot_tag"));
            int defaultValue = OngoingCloseHelper.defaultValue;
            // The close option needs a positive "ongoing_tag_close_interval", KillSelfSupport, and
            // API 28 or higher; if any of these fails, show_close is false.
            boolean showClose = (FirebaseRemoteConfig.getInstance().getLong("ongoing_tag_close_interval") > 0
                    && KillSelfSupport.isSupported()
                    && Build.VERSION.SDK_INT >= 28);
            svc.putExtra("show_close", showClose);

            // From API 26 startForegroundService is used, which requires the service to move to
            // the foreground soon after it starts.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(svc);
            } else {
                context.startService(svc);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

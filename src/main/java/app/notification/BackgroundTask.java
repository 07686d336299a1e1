/*
 * Runnable whose taskType picks one of two background jobs. Type 0 requests the hot tag list and
 * hands the response to a HotTagObserver bound to the stored context. Any other type queries the
 * app's content provider at the "logAccountSync" path. Neither path returns a result to the
 * caller.
 */
package app.notification;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.HotTagData;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.notification.HotTagService;
import com.fentedex.news.provider.MainProvider;

import java.util.concurrent.ThreadPoolExecutor;

import app.dispatch.ApiFactory;
import io.reactivex.Observable;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public final class BackgroundTask implements Runnable {

    public final int taskType;
    public final Context context;

    public BackgroundTask(Context context, int type) {
        taskType = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                Context context = this.context;
                int initialValue = HotTagService.INITIAL_VALUE;
                ApiService api = ApiFactory.getService(ApiService.class);
                Observable<BaseResponse<HotTagData>> observable = api.getHotTags();
                ThreadPoolExecutor e = ThreadPools.EXECUTOR;
                // The observer, not this task, decides whether the response starts the hot tag
                // service.
                observable.compose(ResponseTransformer.TRANSFORMER)
                    .subscribe(new HotTagObserver(context));
                break;
            }
            default: {
                Context context = this.context;
                try {
                    // Only the query call matters here: the cursor is closed without being read,
                    // and a null cursor or any exception simply ends the task.
                    Uri uri = Uri.parse("content://" + MainProvider.getAuthority(context) + "/logAccountSync");
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    cursor.close();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}

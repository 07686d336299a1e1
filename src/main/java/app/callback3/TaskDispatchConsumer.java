/*
 * One consumer class whose behaviour is chosen by the int passed at construction, shared through
 * one constant per type. Most types validate a BaseResponse and throw when bizCode is not 10000.
 * Used through doOnNext, as ArticleRepository does with CHECK_BIZ_CODE, that throw ends the stream
 * with an error before later operators run. Other types reschedule a periodic ad-refresh worker or
 * push the coin balance into the Ludo web view.
 */
package app.callback3;

import android.webkit.WebView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import event.UserEvent;
import ludo.GameState;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.football.model.MicroBlogListAdapterModel;
import com.galviza.ad.RefreshNativeAdWorker;
import com.galviza.game.databinding.FragmentLudoBinding;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TaskDispatchConsumer implements io.reactivex.functions.Consumer {
    public static final TaskDispatchConsumer CHECK_BIZ_CODE = new TaskDispatchConsumer(0);
    public static final TaskDispatchConsumer CHECK_RESPONSE_LEAGUE = new TaskDispatchConsumer(1);
    public static final TaskDispatchConsumer MICROBLOG_UPDATE = new TaskDispatchConsumer(2);
    public static final TaskDispatchConsumer CHECK_RESPONSE_TRIBE = new TaskDispatchConsumer(3);
    public static final TaskDispatchConsumer CHECK_RESPONSE_SIMPLE = new TaskDispatchConsumer(4);
    public static final TaskDispatchConsumer LOG_VIDEO_ERROR = new TaskDispatchConsumer(5);
    public static final TaskDispatchConsumer CHECK_RESPONSE_HASHTAG = new TaskDispatchConsumer(6);
    public static final TaskDispatchConsumer TRIBE_ERROR_HANDLER = new TaskDispatchConsumer(7);
    public static final TaskDispatchConsumer REFRESH_NATIVE_AD = new TaskDispatchConsumer(8);
    public static final TaskDispatchConsumer UPDATE_GOLD_BALANCE = new TaskDispatchConsumer(9);
    /**
     * Selects the branch in accept. Values 0 to 8 have their own cases, and anything else,
     * including 9, takes the default branch.
     */
    public final int type;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                // 10000 is the only accepted bizCode. Any other value throws, which turns a
                // successful network reply into a stream error.
                if(baseResponse.bizCode != 10000){
                    throw new RuntimeException("biz code err");
                }
                break;
            case 1:
                BaseResponse baseResponse2 = (BaseResponse) obj;
                if(baseResponse2.bizCode != 10000){
                    throw new RuntimeException("code err");
                }
                break;
            case 2:
                // Type 2 delegates the same kind of check to MicroBlogListAdapterModel.
                MicroBlogListAdapterModel.checkBizCode(((BaseResponse<?>) obj));
                break;
            case 3:
                BaseResponse baseResponse3 = (BaseResponse) obj;
                if(baseResponse3.bizCode != 10000){
                    throw new RuntimeException("code err");
                }
                break;
            case 4:
                if(((BaseResponse) obj).bizCode != 10000){
                    throw new RuntimeException("code err");
                }

                break;
            case 5:
                // the error is ignored
                break;
            case 6:
                BaseResponse baseResponse4 = (BaseResponse) obj;
                if(baseResponse4.bizCode != 10000){
                    throw new RuntimeException("code err");
                }

                break;
            case 7:
                // the error is ignored
                break;
            case 8:
                Future workInfosByTag = WorkManager.getInstance(BaseApp.getContext())
                        .getWorkInfosByTag("com.galviza.ad.RefreshNativeAdWorker");
                List list = null;
                try {
                    // get blocks the calling thread until WorkManager answers. Any failure leaves
                    // list null, which the next check treats as nothing scheduled.
                    list = (List) workInfosByTag.get();
                } catch (Exception e) {
                    // treated as no scheduled work
                }
                // Reschedules when no work carries the tag or when runCount has reached
                // refreshLimit. REPLACE swaps any existing work under the same unique name for a
                // fresh 20-minute schedule.
                if (list == null || list.size() == 0 || RefreshNativeAdWorker.runCount >= RefreshNativeAdWorker.maxRunCount) {
                    PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(RefreshNativeAdWorker.class, 20L,
                            TimeUnit.MINUTES).build();
                    WorkManager.getInstance(BaseApp.getContext())
                            .enqueueUniquePeriodicWork("com.galviza.ad.RefreshNativeAdWorker",
                                    ExistingPeriodicWorkPolicy.REPLACE, request);
                }
                // The counter is reset after every call, whether or not new work was enqueued.
                RefreshNativeAdWorker.runCount = 0;
                break;
            default:
                // obj must be a UserEvent with a non-null account.
                long coinsBalance = ((UserEvent) obj).user.getCoinsBalance();
                FragmentLudoBinding binding = GameState.binding;
                if (binding != null) {
                    WebView webView = binding.webView;
                    if (webView != null) {
                        // The balance is inlined as a numeric literal. Example: 250 produces
                        // javascript:onAppGoldBack(250). Nothing is sent when no Ludo binding or
                        // web view is present.
                        webView.loadUrl("javascript:onAppGoldBack(" + coinsBalance + ")");
                    }
                }
                break;
        }
    }

    public TaskDispatchConsumer(int type) {
        this.type = type;
    }
}

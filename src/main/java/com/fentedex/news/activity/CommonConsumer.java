/*
 * Shared Consumer singletons, all created in the static block and told apart by type. checkBizCode
 * and checkBizCodeSilently throw a RuntimeException for any BaseResponse whose bizCode is not
 * 10000. saveOfflineArticle stores a ListArticle offline, stamped with the current time. The other
 * instances only read a constant and return, so they discard their input.
 */
package com.fentedex.news.activity;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.data.ResetMainTabEvent;
import com.fentedex.news.fragment.FollowRecommendFragment;
import com.news.publication.ui.PostVideoFragment;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.SelectUserActivity;
import com.zhihu.matisse.ui.MatisseWithPreviewFragment;

import io.reactivex.functions.Consumer;
import app.dispatch6.OfflineErrorHandler;
import app.player.VideoUrlLoadTask;

import java.util.concurrent.ExecutorService;

public final class CommonConsumer implements Consumer {
    public static final CommonConsumer checkBizCode;
    public static final CommonConsumer checkBizCodeSilently;
    public static final CommonConsumer followRecommendError;
    public static final CommonConsumer ignoredError;
    public static final CommonConsumer matisseError;
    public static final CommonConsumer postVideoError;
    public static final CommonConsumer resetMainTab;
    public static final CommonConsumer responseLog;
    public static final CommonConsumer saveOfflineArticle;
    public static final CommonConsumer selectLocationError;
    public static final CommonConsumer selectUserError;

    /**
     * Selects the branch in accept. The static fields use 0 to 10, and any value outside 0-9 falls
     * to the matisseError branch.
     */
    public final int type;

    static {
        // Instances hold no state apart from type, so each constant can be reused by any number of
        // callers.
        CommonConsumer commonConsumer = new CommonConsumer(0);
        resetMainTab = commonConsumer;
        checkBizCode = new CommonConsumer(1);
        CommonConsumer commonConsumer2 = new CommonConsumer(2);
        followRecommendError = commonConsumer2;
        saveOfflineArticle = new CommonConsumer(3);
        ignoredError = new CommonConsumer(4);
        checkBizCodeSilently = new CommonConsumer(5);
        responseLog = new CommonConsumer(6);
        postVideoError = new CommonConsumer(7);
        selectLocationError = new CommonConsumer(8);
        selectUserError = new CommonConsumer(9);
        matisseError = new CommonConsumer(10);
    }

    public CommonConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ResetMainTabEvent resetMainTabEvent = (ResetMainTabEvent) obj;
                int createCount = MainActivity.createCount;
                return;
            case 1:
                // Example: bizCode 10000 returns normally, while 10001 throws "code err". A null
                // or non-BaseResponse argument fails before the check. Case 5 applies the same
                // rule.
                if (((BaseResponse) obj).bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 2:
                int initialValue = FollowRecommendFragment.initialValue;
                return;
            case 3:
                ListArticle listArticle = (ListArticle) obj;
                ExecutorService executorService = OfflineErrorHandler.executor;
                // A null article is skipped. Otherwise it is wrapped with the current time as its
                // update time and saved through the repository obtained for the application
                // context.
                if (listArticle != null) {
                    ListOfflineArticle listOfflineArticle = new ListOfflineArticle(listArticle);
                    listOfflineArticle.setUpdateTime(System.currentTimeMillis());
                    int defaultValue = App.DEFAULT_VALUE;
                    ListOfflineRepository.get(BaseApp.getAppContext()).save(listOfflineArticle);
                    listOfflineArticle.getId();
                    return;
                }
                return;
            // Case 4 does nothing with its input.
            case 4:
                return;
            case 5:
                if (((BaseResponse) obj).bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 6:
                BaseResponse baseResponse = (BaseResponse) obj;
                int quality = VideoUrlLoadTask.DEFAULT_QUALITY;
                return;
            case 7:
                int postVideoFlag = PostVideoFragment.DEFAULT_FLAG;
                return;
            case 8:
                int locationValue = SelectLocationActivity.DEFAULT_VALUE;
                return;
            case 9:
                int userValue = SelectUserActivity.DEFAULT_VALUE;
                return;
            default:
                int matisseFlag = MatisseWithPreviewFragment.DEFAULT_FLAG;
                return;
        }
    }
}

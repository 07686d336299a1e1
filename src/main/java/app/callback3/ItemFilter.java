/*
 * One class serves several single-method callback interfaces and picks its behaviour from the
 * filterType passed at construction. The shared FILTER_* constants cover types zero to eight. Only
 * the predicate looks at filterType: type 0 keeps articles that have at least one image URL, and
 * every other type keeps keep-alive notifications that have both a title and a picture URL. The
 * voice-room callback ignores filterType and shows a toast on result code zero.
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.ListArticle;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.britenex.R;

import app.notification.OngoingNotificationHelper;
import app.util5.ToastUtils;
import io.reactivex.functions.Predicate;
import app.lantaren.coroutine.RoomAnalytics;

import java.util.List;

/**
 * Apart from filterType, an instance holds no state, so the shared constants can be reused
 * wherever one of these interfaces is expected.
 */
public final class ItemFilter implements Predicate,
        TRTCVoiceRoomCallback.ActionCallback {
    public static final ItemFilter FILTER_ZERO = new ItemFilter(0);
    public static final ItemFilter FILTER_ONE = new ItemFilter(1);
    public static final ItemFilter FILTER_TWO = new ItemFilter(2);
    public static final ItemFilter FILTER_THREE = new ItemFilter(3);
    public static final ItemFilter FILTER_FOUR = new ItemFilter(4);
    public static final ItemFilter FILTER_FIVE = new ItemFilter(5);
    public static final ItemFilter FILTER_SIX = new ItemFilter(6);
    public static final ItemFilter FILTER_SEVEN = new ItemFilter(7);
    public static final ItemFilter FILTER_EIGHT = new ItemFilter(8);

    /**
     * Only test() branches on this value: 0 selects the article image check and every other value
     * selects the notification check.
     */
    public final int filterType;

    public ItemFilter(int type) {
        this.filterType = type;
    }

    @Override
    public boolean test(Object obj) {
        switch (this.filterType) {
            case 0:
                // A type-0 filter casts its input to ListArticle, and a null imgUrls list counts
                // as having no images.
                List<String> list = ((ListArticle) obj).imgUrls;
                return list != null && list.size() > 0;
            default:
                // Every non-zero type casts its input to KeepAliveNotification, so any other
                // object throws ClassCastException.
                KeepAliveNotification keepAliveNotification = (KeepAliveNotification) obj;
                int notificationType = OngoingNotificationHelper.defaultType;
                // TextUtils.isEmpty treats null and an empty string alike, so if either field is
                // missing the notification is rejected.
                return (!TextUtils.isEmpty(keepAliveNotification.title) && !TextUtils.isEmpty(keepAliveNotification.picUrl));
        }
    }

    @Override
    public void onCallback(int code, String msg) {
        RoomAnalytics roomAnalytics = RoomAnalytics.INSTANCE;
        // Only code 0 shows the take-mic toast; other codes and msg are ignored.
        if (code == 0) {
            ToastUtils.showToastRes(R.string.request_take_mic_des);
        }
    }
}

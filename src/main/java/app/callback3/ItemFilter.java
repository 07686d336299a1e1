/*
 * One class serves several single-method callback interfaces and picks its behaviour from the
 * filterType passed at construction. The shared FILTER_* constants cover types zero to eight. Only
 * the predicate looks at filterType: type 0 keeps articles that have at least one image URL, and
 * every other type keeps keep-alive notifications that have both a title and a picture URL. The
 * other methods ignore filterType. They read a long from a cursor, parse a thread object from
 * JSON, build stream parsers, report the minimum SDK version and show a toast on result code zero.
 */
package app.callback3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.JsonReader;

import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.ListArticle;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.britenex.R;

import app.container.ContainerStreamParser;
import app.crashreport.ReportJsonReader;
import app.encoding.ReportEncoder;
import app.event2.Encoding;
import app.media.ParserFactories;
import app.media.ParserFactory;
import app.media.StreamParser;
import app.notification.OngoingNotificationHelper;
import app.persistence.EventStore;
import version.VersionComponents;
import app.report.ExecutionThread;
import app.report.ImmutableItemList;
import app.rxfunctions.ObjectPredicate;
import app.util5.ToastUtils;
import app.lantaren.coroutine.RoomAnalytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Apart from filterType, an instance holds no state, so the shared constants can be reused
 * wherever one of these interfaces is expected.
 */
public final class ItemFilter implements ObjectPredicate, EventStore.Function,
        ParserFactory, VersionComponents.VersionProvider,
        ReportJsonReader.ObjectReader,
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
    public StreamParser[] createParsers(Uri uri, Map map) {
        return ParserFactories.create(this, uri, map);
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
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.LOGGER;
        // Reads column 0 of the next row. If there is no further row the result is 0, so an empty
        // cursor cannot be told apart from a stored 0.
        return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
    }

    @Override
    public Object readNotification(JsonReader jsonReader) throws IOException {
        ReportEncoder encoder = ReportJsonReader.ENCODER;
        // Reads one JSON object and collects name, importance and frames in any order. Unknown
        // keys are skipped, so extra fields do not break parsing.
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ImmutableItemList frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                case "frames":
                    frames = ReportJsonReader.readArray(jsonReader, ArticleFilterFunction.ARTICLE_FILTER_THIRTEEN);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject has to follow the loop so the reader is left positioned after this object for
        // the caller.
        jsonReader.endObject();
        // Each absent required key is recorded in missing. The thread object is built only when
        // missing ends up empty; otherwise the exception message carries it.
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = androidx.appcompat.view.a_2.a(missing, " importance");
        }
        if (frames == null) {
            missing = androidx.appcompat.view.a_2.a(missing, " frames");
        }
        if (missing.isEmpty()) {
            // The fourth constructor argument is always null here.
            return new ExecutionThread(name, importance, frames, null);
        }
        throw new IllegalStateException(androidx.appcompat.view.a_2.a("Missing required properties:", missing));
    }

    @Override
    public StreamParser[] getInterceptors() {
        // Every call creates a new array holding a new ContainerStreamParser, so callers never
        // share parser instances.
        return new StreamParser[]{new ContainerStreamParser()};
    }

    @Override
    public String getMinSdkVersion(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion only exists from API 24, so older devices and a null
        // ApplicationInfo both yield an empty string.
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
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

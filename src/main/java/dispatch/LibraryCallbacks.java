/*
 * Kinds of the R8-merged dispatcher that belong to Google libraries (Firebase messaging and
 * remote config, the datatransport event store and uploader, Firebase's deferred components): the
 * served libraries run their own copies and nothing in the app builds these, so they stand here,
 * out of the build, beside dispatch.CallbackDispatcher.
 */
package dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.Location;
import com.fentedex.common.data.Post;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.HeadlineHorizontalAdapter;
import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.fentedex.news.chat.adapter.ConversationAdapter;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.NotificationDao;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.fcm.NotificationListFragment;
import com.fentedex.news.fcm.NotificationLoader;
import com.fentedex.news.football.model.NewsAdapterModel;

import app.callback3.DataCallback;
import app.callback3.LocalNewsPresenter;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.offline.OfflineSubFragment;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.EnhancedIntentService;
import com.news.publication.adapter.UserDefaultAdapter;
import com.news.publication.service.PostService;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.SelectUserActivity;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import app.callback3.HeadlineDataSource;
import app.dispatch.ApiFactory;
import api.MetadataRowReader;
import app.util5.RxBus;
import app.chat.ui.DialogClickListener;
import event.GameEvent;
import login3.TouristLogin;
import unnamed.StringBuilders;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.util5.PoolToMainTransformer;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;
import app.upload.ProgressListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public final class LibraryCallbacks implements q9.b_2.a_2, p9.l_2.b_2, ud.a_2.a_3, OnCompleteListener, Continuation {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Kind 10 only, with no switch. It runs against the given database and returns the events
     * stored for the context, each with its metadata attached.
     */
    @Override
    public Object apply(Object obj) {
        p9.l_2 eventStore = (p9.l_2) this.target;
        h9.r_2 eventContext = (h9.r_2) this.argument;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        e9.b_2 encoding = p9.l_2.f;
        Objects.requireNonNull(eventStore);
        ArrayList arrayList = new ArrayList();
        // Looks up the row id for the context. If none is found, the events query is skipped and
        // the list stays empty.
        Long resolveContextId = eventStore.k(sQLiteDatabase, eventContext);
        if (resolveContextId != null) {
            // Selects the event columns for that context id. The limit comes from
            // eventStore.d.c(), turned into a string. Each row is handed to EventRowCollector,
            // which adds entries to arrayList.
            p9.l_2.r(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{resolveContextId.toString()}, null, null, null, String.valueOf(eventStore.d.c())), new EventRowCollector(eventStore, arrayList, eventContext));
        }
        HashMap hashMap = new HashMap();
        // Builds the IN clause from each entry's b() value, with commas only between items. For
        // values 4 and 7 the result is "event_id IN (4,7)".
        StringBuilder whereClause = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            whereClause.append(((p9.i_2) arrayList.get(i)).b());
            if (i < arrayList.size() - 1) {
                whereClause.append(',');
            }
        }
        whereClause.append(')');
        // MetadataRowReader fills hashMap with sets of name/value entries keyed by event id. The
        // loop below looks those sets up by the same b() value.
        p9.l_2.r(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, whereClause.toString(), null, null, null, null), new MetadataRowReader(hashMap));
        // Uses a ListIterator so that each matching entry can be replaced in place. Order and size
        // of the list are preserved, and events without metadata are left as they are.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            p9.i_2 storedEvent = (p9.i_2) listIterator.next();
            if (hashMap.containsKey(storedEvent.b())) {
                // Copies the stored event's data into a builder, adds every name/value pair from
                // its metadata set, and then wraps the rebuilt data in a new p9.b_2 that keeps the
                // same b() and c() values.
                h9.n_2.a_2 builder = storedEvent.a().j();
                for (p9.l_2.c_2 eventMetadataEntry : (Set<p9.l_2.c_2>) hashMap.get(storedEvent.b())) {
                    builder.a(eventMetadataEntry.a, eventMetadataEntry.b);
                }
                listIterator.set(new p9.b_2(storedEvent.b(), storedEvent.c(), builder.b()));
            }
        }
        return arrayList;
    }

    /**
     * Kind 11 only. It passes the same provider to the first handler and then to the second,
     * always in that order.
     */
    @Override
    public void b(ud.b_2 provider) {
        ud.a_2.a_3 firstHandler = (ud.a_2.a_3) this.target;
        ud.a_2.a_3 secondHandler = (ud.a_2.a_3) this.argument;
        ud.a_2.a_3<Object> defaultHandler = wc.u_2.c;
        firstHandler.b(provider);
        secondHandler.b(provider);
    }

    /**
     * Runs the work for kinds 8 and 9. Kind 8 returns a value; kind 9 returns null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 8:
                o9.f_2 eventUploader = (o9.f_2) this.target;
                h9.r_2 eventContext = (h9.r_2) this.argument;
                // Delegates to eventUploader.c.l with the captured context and returns its result
                // unchanged.
                return eventUploader.c.l(eventContext);
            // Kind 9. Each map entry pairs a string key with an integer value. Both go to
            // failedUploader.i.g, with INVALID_PAYLOD between them. The entries are passed one at
            // a time, in the map's iteration order.
            default:
                o9.f_2 failedUploader = (o9.f_2) this.target;
                Map map = (Map) this.argument;
                Objects.requireNonNull(failedUploader);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    failedUploader.i.g(((Integer) entry.getValue()).intValue(), l9.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Continuation for kinds 13, 14 and 15. Kinds 14 and 15 always return the incoming task after
     * their side effects.
     */
    @Override
    public Object then(Task task) {
        boolean needsRetry = true;
        switch (this.kind) {
            case 13:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.argument;
                Object lock = be.g_2.b;
                // A retry happens only on Android O or later with an integer result of 402. In
                // every other case the original task is returned unchanged.
                if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
                    needsRetry = false;
                }
                if (!needsRetry) {
                    return task;
                }
                // Calls be.g_2.a with the same context and intent, then continues on the calling
                // thread through Runnable::run using RESULT_CONTINUATION.
                return be.g_2.a(context, intent).continueWith(Runnable::run, ArticleFilterFunction.RESULT_CONTINUATION);
            case 14:
                be.s_2 deduplicator = (be.s_2) this.target;
                String key = (String) this.argument;
                // Removes the key from the deduplicator's field b while holding the deduplicator's
                // own lock, so other code that locks the same object sees the removal as one step.
                synchronized (deduplicator) {
                    deduplicator.b.remove(key);
                }
                return task;
            default:
                // Kind 15. It records the fetch outcome in preferences under the metadata lock.
                // Success writes status -1 together with the captured time. A re.d_2 failure
                // writes 2, and any other failure writes 1.
                com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.target;
                Date date = (Date) this.argument;
                int[] backoffDurations = com.google.firebase.remoteconfig.internal.c_2.k;
                Objects.requireNonNull(fetchHandler);
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.d_2 successMetadata = fetchHandler.h;
                    synchronized (successMetadata.b) {
                        successMetadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    // A failed task whose exception is null falls through every branch, so nothing
                    // is written and the previous status stays.
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof re.d_2) {
                            com.google.firebase.remoteconfig.internal.d_2 throttledMetadata = fetchHandler.h;
                            synchronized (throttledMetadata.b) {
                                throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.d_2 failedMetadata = fetchHandler.h;
                            synchronized (failedMetadata.b) {
                                failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
        }
    }

    /**
     * Kind 12. It passes the service, the intent and the finished task to EnhancedIntentService.a
     * without looking at the task's result.
     */
    @Override
    public void onComplete(Task task) {
        EnhancedIntentService.a((EnhancedIntentService) this.target, (Intent) this.argument, task);
    }

    /**
     * Kind 13, used by then for the retry check on the task result.
     */
    public LibraryCallbacks(Context context, Intent intent) {
        this.kind = 13;
        this.target = context;
        this.argument = intent;
    }

    /**
     * Kind 14, used by then to remove the key once the task finishes.
     */
    public LibraryCallbacks(be.s_2 deduplicator, String str) {
        this.kind = 14;
        this.target = deduplicator;
        this.argument = str;
    }

    /**
     * Kind 12, used by onComplete to pass the intent and the finished task back to the service.
     */
    public LibraryCallbacks(EnhancedIntentService enhancedIntentService, Intent intent) {
        this.kind = 12;
        this.target = enhancedIntentService;
        this.argument = intent;
    }

    /**
     * Kind 15, handled by the default branch of then. The date is stored as the successful fetch
     * time.
     */
    public LibraryCallbacks(com.google.firebase.remoteconfig.internal.c_2 fetchHandler, Date date) {
        this.kind = 15;
        this.target = fetchHandler;
        this.argument = date;
    }

    /**
     * Kind 8, used by execute to return the result of eventUploader.c.l.
     */
    public LibraryCallbacks(o9.f_2 eventUploader, h9.r_2 eventContext) {
        this.kind = 8;
        this.target = eventUploader;
        this.argument = eventContext;
    }

    /**
     * Kind 9, handled by the default branch of execute.
     */
    public LibraryCallbacks(o9.f_2 eventUploader, Map map) {
        this.kind = 9;
        this.target = eventUploader;
        this.argument = map;
    }

    /**
     * Kind 10, used by apply to read events and their metadata.
     */
    public LibraryCallbacks(p9.l_2 eventStore, h9.r_2 eventContext) {
        this.kind = 10;
        this.target = eventStore;
        this.argument = eventContext;
    }

    /**
     * Kind 11, used by b to call both handlers in order.
     */
    public LibraryCallbacks(ud.a_2.a_3 firstHandler, ud.a_2.a_3 secondHandler) {
        this.kind = 11;
        this.target = firstHandler;
        this.argument = secondHandler;
    }
}

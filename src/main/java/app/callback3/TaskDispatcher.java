/*
 * Bundles a dozen unrelated callbacks into one class. Each constructor stores a fixed kind number
 * and three captured values, and the interface method the caller invokes casts those values back.
 * The callbacks cover: starting an ad load or an SDK in run; the offline article fallback in
 * accept; event-store database work in apply; a scheduler step in execute; remote-config
 * activation in then; place lookup in onComplete; tab setup in onConfigureTab; and voice-room send
 * results in onCallback. Only run and apply switch on kind. The other methods assume the instance
 * came from the one constructor whose argument types they cast to.
 */
package app.callback3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.activity.ResponseConsumer;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.model.ItemMapper;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.tornetra.admob.ad.TornetraBanner;
import com.tornetra.admob.ad.TornetraNative;
import com.tornetra.admob.adapter.SampleAdapter;
import com.news.publication.adapter.LocationAdapter;
import com.news.publication.ui.SelectLocationActivity;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.widget.BriteNexCustomTabLayout;
import com.galviza.britenex.R;

import app.PrefsHelper;
import app.callbacks.ActionConsumer;
import app.dispatch6.OfflineCacheConfig;
import app.dispatch6.OfflineException;
import app.input.click.MentionInputDialog;
import reactive.Observable2;
import app.reactive.ResultConsumer;
import app.util4.TimeUtils2;
import app.util5.RxBus;
import app.util5.ToastUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import event.GameEvent;
import tagging.TagResult;
import transport.config.ResultHandlers;
import transport.model.EventContext;
import transport.model.EventPayload;
import transport.model.EventPayloadImpl;
import transport.priority.PriorityMapper;
import transport.logging.Logger;
import transport.store.DroppedEvent;
import transport.store.DroppedGroup;
import transport.store.EventStore;
import transport.store.GlobalLogState;
import transport.store.RateLimit;
import transport.store.RebuiltEvent;
import transport.store.StorageLimits;
import transport.store.StoreDefaults;
import transport.store.StoreLimits;
import transport.store.StoreSnapshot;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Instances hold no mutable state of their own, and all side effects land on the captured objects.
 * Handing an instance to a listener slot that does not match its kind fails at the first cast.
 */
public final class TaskDispatcher implements ResultConsumer, ResultHandlers.ResultCallback, EventStore.TransactionCallback,
        Continuation, Runnable, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy, TRTCVoiceRoomCallback.ActionCallback {

    // Selects which of the bundled callbacks this instance performs.
    public final int kind;

    /**
     * First captured value, whose role depends on kind: the context, repository, ad object, store,
     * scheduler, activity or tab layout that the chosen callback acts on.
     */
    public final Object argument1;

    /**
     * Second captured value; for kinds 2 to 5 it is the payload, SQL statement, output list or
     * per-transport map that apply reads or fills.
     */
    public final Object argument2;

    /**
     * Third captured value; for kinds 0 and 12 it is the error or message passed on, and for kinds
     * 4 and 5 the context or snapshot builder used for output.
     */
    public final Object argument3;

    /**
     * Kind 9: run falls to its default branch and forwards these three values to
     * SampleAdapter.initSdk.
     */
    public TaskDispatcher(Context context, Bundle bundle, InitializationCompleteCallback callback) {
        this.kind = 9;
        this.argument1 = context;
        this.argument2 = bundle;
        this.argument3 = callback;
    }

    /**
     * Kind 12, consumed by onCallback after a room message send; list may be null or empty, in
     * which case no tag id is reported.
     */
    public TaskDispatcher(Context context, List list, CustomRoomMessage customMsg) {
        this.kind = 12;
        this.argument1 = context;
        this.argument2 = list;
        this.argument3 = customMsg;
    }

    /**
     * Kind 0, consumed by accept; error is the original failure, forwarded to the callback whether
     * or not cached articles are found.
     */
    public TaskDispatcher(ArticleRepository repository, DataCallback callback, Throwable error) {
        this.kind = 0;
        this.argument1 = repository;
        this.argument2 = callback;
        this.argument3 = error;
    }

    /**
     * Kind 6, consumed by then; both tasks must already be complete when then runs, because it
     * reads isSuccessful and getResult on them directly.
     */
    public TaskDispatcher(FirebaseRemoteConfig remoteConfig, Task fetchedTask, Task activatedTask) {
        this.kind = 6;
        this.argument1 = remoteConfig;
        this.argument2 = fetchedTask;
        this.argument3 = activatedTask;
    }

    /**
     * Kind 7, consumed by run, which starts a banner load for this ad with the given context and
     * listener.
     */
    public TaskDispatcher(TornetraBanner banner, Context context, CustomEventBannerListener listener) {
        this.kind = 7;
        this.argument1 = banner;
        this.argument2 = context;
        this.argument3 = listener;
    }

    /**
     * Kind 8, consumed by run to start a native ad load with the mediation request and listener.
     */
    public TaskDispatcher(TornetraNative nativeAd, NativeMediationAdRequest request, CustomEventNativeListener listener) {
        this.kind = 8;
        this.argument1 = nativeAd;
        this.argument2 = request;
        this.argument3 = listener;
    }

    /**
     * Kind 10, consumed by onComplete when the current-place task finishes.
     */
    public TaskDispatcher(SelectLocationActivity activity, SharedPreferences sharedPreferences, LocationAdapter defaultAdapter) {
        this.kind = 10;
        this.argument1 = activity;
        this.argument2 = sharedPreferences;
        this.argument3 = defaultAdapter;
    }

    /**
     * Kind 11, consumed by onConfigureTab; icons and titles are indexed by tab position, so both
     * need an entry for every tab.
     */
    public TaskDispatcher(BriteNexCustomTabLayout tabLayout, int[] icons, String[] titles) {
        this.kind = 11;
        this.argument1 = tabLayout;
        this.argument2 = icons;
        this.argument3 = titles;
    }

    /**
     * Kind 1, consumed by execute, which hands the context and payload to the scheduler's members.
     */
    public TaskDispatcher(n9.b_2 scheduler, EventContext eventContext, EventPayload eventPayload) {
        this.kind = 1;
        this.argument1 = scheduler;
        this.argument2 = eventContext;
        this.argument3 = eventPayload;
    }

    /**
     * Kind 2: apply stores this payload under this context in the database it is given.
     */
    public TaskDispatcher(EventStore eventStore, EventPayload eventPayload, EventContext eventContext) {
        this.kind = 2;
        this.argument1 = eventStore;
        this.argument2 = eventPayload;
        this.argument3 = eventContext;
    }

    /**
     * Kind 3: apply runs statement, reads drop counts with query, then deletes over-retried
     * events.
     */
    public TaskDispatcher(EventStore eventStore, String statement, String query) {
        this.kind = 3;
        this.argument1 = eventStore;
        this.argument2 = statement;
        this.argument3 = query;
    }

    /**
     * Kind 4: apply appends one RebuiltEvent per cursor row to events, each tagged with
     * eventContext.
     */
    public TaskDispatcher(EventStore eventStore, List events, EventContext eventContext) {
        this.kind = 4;
        this.argument1 = eventStore;
        this.argument2 = events;
        this.argument3 = eventContext;
    }

    /**
     * Kind 5: apply groups dropped-event rows into droppedByTransport and finishes the builder
     * into a StoreSnapshot.
     */
    public TaskDispatcher(EventStore eventStore, Map droppedByTransport, StoreSnapshot.StoreSnapshotBuilder builder) {
        this.kind = 5;
        this.argument1 = eventStore;
        this.argument2 = droppedByTransport;
        this.argument3 = builder;
    }

    /**
     * Fills one tab's custom view with the icon and title for its position.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int i7 = BriteNexCustomTabLayout.DEFAULT_FLAG;
        // A null tab layout throws a NullPointerException here, before the tab is changed.
        Objects.requireNonNull((BriteNexCustomTabLayout) this.argument1);
        tab.setCustomView(R.layout.custom_tab_layout_britenex);
        View customView = tab.getCustomView();
        // If no custom view ends up attached, the icon and title are skipped and the tab is left
        // as is.
        if (tab.getCustomView() != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_text);
            ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
            // Position indexes both arrays directly, so position 2 takes icons[2] and titles[2]; a
            // shorter array throws ArrayIndexOutOfBoundsException.
            int[] iArr = (int[]) this.argument2;
            imageView.setImageResource(iArr[position]);
            textView.setText(((String[]) this.argument3)[position]);
        }
    }
    /**
     * Picks the ad load or SDK start by kind; every kind other than 7 and 8 lands in the default
     * branch, which is the kind 9 path.
     */
    @Override
    public void run() {
        switch (kind) {
            case 7:
                TornetraBanner.runBannerLoad((TornetraBanner) this.argument1,
                        (Context) this.argument2,
                        (CustomEventBannerListener) this.argument3);
                break;
            case 8:
                TornetraNative.runNativeLoad((TornetraNative) this.argument1,
                        (NativeMediationAdRequest) this.argument2,
                        (CustomEventNativeListener) this.argument3);
                break;
            default:
                SampleAdapter.initSdk((Context) this.argument1,
                        (Bundle) this.argument2,
                        (InitializationCompleteCallback) this.argument3);
        }
    }
    /**
     * obj is a list of cached items and obj2 the error from producing it, if any; argument3 is the
     * earlier failure being answered.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        ArticleRepository repository = (ArticleRepository) this.argument1;
        DataCallback callback = (DataCallback) this.argument2;
        Throwable th = (Throwable) this.argument3;
        List list = (List) obj;
        Throwable th2 = (Throwable) obj2;
        Objects.requireNonNull(repository);
        // An error, a null list or an empty list reports only the earlier failure and changes no
        // state.
        if (th2 != null || list == null || list.size() == 0) {
            callback.onFailure(th);
            return;
        }
        // With cached items, the callback first gets a failure wrapped as OfflineException
        // carrying the item count, then the items themselves through onGetData.
        callback.onFailure(new OfflineException(th, list.size()));
        repository.dataList.addAll(list);
        callback.onGetData(list);
        int size = list.size();
        // The daily count only carries over when the last show time is today; otherwise counting
        // restarts from 0.
        int itemsShownInLastDay = 0;
        if (TimeUtils2.isToday(OfflineCacheConfig.prefs.getLong("sp_key_offline_last_show_time", 0L))) {
            itemsShownInLastDay = OfflineCacheConfig.prefs.getInt("sp_key_offline_last_day_show_cnt", 0);
        }
        SharedPreferences.Editor edit = OfflineCacheConfig.prefs.edit();
        // Records the moment the count first reaches 10 today. With 7 already shown and 5 new, 7 <
        // 10 and 12 >= 10, so the time is saved; with 12 already shown it is not.
        if (itemsShownInLastDay < 10 && itemsShownInLastDay + size >= 10) {
            edit.putLong("sp_key_last_need_increase_time", System.currentTimeMillis());
        }
        // The new running total (12 in that example) is put on the editor, which is then handed to
        // PrefsHelper.putCurrentTime with the show-time key.
        PrefsHelper.putCurrentTime(edit.putInt("sp_key_offline_last_day_show_cnt", itemsShownInLastDay + size), "sp_key_offline_last_show_time");
        // The static cache is replaced, not merged, so it ends up holding exactly this batch.
        ArticleRepository.baseDataCache.clear();
        ArticleRepository.baseDataCache.addAll(list);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Every item is cast to ListArticle, so a list holding any other BaseData type throws
            // ClassCastException here.
            arrayList.add((ListArticle) ((BaseData) it.next()));
        }
        if (!arrayList.isEmpty()) {
            String str = repository.channel;
            // The local channel keeps its cache under its own prefs key instead of the channel
            // name.
            if ("local".equals(repository.channel)) {
                str = "local_news_article_list";
            }
            String string = PrefsCache.getChannelCachePrefs().getString(str, null);
            // This batch goes first and previously cached entries after it, so the trim below
            // keeps this batch ahead of older entries.
            ArrayList arrayList2 = new ArrayList(arrayList);
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(string)) {
                Type type = new ArticleListTypeToken(repository).getType();
                // A cached value that fails to parse is ignored, leaving only this batch.
                try {
                    List list2 = (List) gson.fromJson(string, type);
                    if (list2 != null) {
                        arrayList2.addAll(list2);
                    }
                } catch (Exception e) {
                }
            }
            // Keeps at most 20 entries: 8 new plus 15 cached gives 23, and subList(0, 20) keeps
            // all 8 new and the first 12 cached.
            repository.updateArticleList(arrayList2.size() > 20 ? arrayList2.subList(0, 20) : arrayList2);
        }
    }

    /**
     * obj is a SQLiteDatabase for kinds 2 and 3 and a Cursor for the rest; kind 4 returns null and
     * fills its list, while any kind other than 2 to 4 builds a StoreSnapshot.
     */
    @Override
    public Object apply(Object obj) {
        DroppedEvent.EncodingFailure encodingFailure = DroppedEvent.EncodingFailure.MAX_RETRIES_REACHED;
        DroppedEvent.EncodingFailure encodingFailure3 = DroppedEvent.EncodingFailure.CACHE_FULL;
        switch (kind) {
            case 2:
                EventStore eventStore1 = (EventStore) this.argument1;
                EventPayload eventPayload = (EventPayload) this.argument2;
                EventContext eventContext = (EventContext) this.argument3;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                e9.b_2 encoding = EventStore.LOGGER;
                // Database size is page_count times page_size, so 1000 pages of 4096 bytes give
                // 4,096,000. Once that reaches the configured maximum, the event is counted as
                // dropped with CACHE_FULL and -1 is returned instead of a row id.
                if (eventStore1.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore1.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() >= eventStore1.config.getMaxStorageBytes()) {
                    eventStore1.recordEventDropped(1L, encodingFailure3, eventPayload.getTransportName());
                    return -1L;
                }
                // Reuses a matching context row when one exists; otherwise inserts one with
                // next_request_ms 0 and any extras Base64-encoded with default flags.
                Long findContextId = eventStore1.findContextId(db, eventContext);
                long longValue = findContextId != null ? findContextId.longValue() : -1L;
                if (findContextId == null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", eventContext.getBackendName());
                    contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(eventContext.getPriority())));
                    contentValues.put("next_request_ms", 0);
                    if (eventContext.getExtras() != null) {
                        contentValues.put("extras", Base64.encodeToString(eventContext.getExtras(), 0));
                    }
                    longValue = db.insert("transport_contexts", null, contentValues);
                }
                int maxInlinePayloadSize = eventStore1.config.getMaxInlinePayloadSize();
                byte[] bytes = eventPayload.getPayload().b;
                // A payload no larger than the inline limit is stored in the events row itself. A
                // larger one leaves an empty payload there and is split into event_payloads
                // chunks.
                boolean z = bytes.length <= maxInlinePayloadSize;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(longValue));
                contentValues2.put("transport_name", eventPayload.getTransportName());
                contentValues2.put("timestamp_ms", Long.valueOf(eventPayload.getEventMillis()));
                contentValues2.put("uptime_ms", Long.valueOf(eventPayload.getUptimeMillis()));
                contentValues2.put("payload_encoding", eventPayload.getPayload().a.a);
                contentValues2.put("code", eventPayload.getCode());
                contentValues2.put("num_attempts", 0);
                contentValues2.put("inline", Boolean.valueOf(z));
                contentValues2.put("payload", z ? bytes : new byte[0]);
                // The events row is inserted first because its row id links the chunk and metadata
                // rows.
                long insert = db.insert("events", null, contentValues2);
                if (!z) {
                    // Chunk count rounds up. With a limit of 1000 and 2500 bytes, ceil(2.5) = 3
                    // chunks cover bytes 0-999, 1000-1999 and 2000-2499, numbered 1 to 3 in
                    // sequence_num.
                    int ceil = (int) Math.ceil((double) bytes.length / maxInlinePayloadSize);
                    for (int i = 1; i <= ceil; i++) {
                        byte[] copyOfRange = Arrays.copyOfRange(bytes, (i - 1) * maxInlinePayloadSize, Math.min(i * maxInlinePayloadSize, bytes.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insert));
                        contentValues3.put("sequence_num", Integer.valueOf(i));
                        contentValues3.put("bytes", copyOfRange);
                        db.insert("event_payloads", null, contentValues3);
                    }
                }
                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id.
                for (Map.Entry<String, String> entry : Collections.unmodifiableMap(eventPayload.getMetadata()).entrySet()) {
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insert));
                    contentValues4.put("name", entry.getKey());
                    contentValues4.put("value", entry.getValue());
                    db.insert("event_metadata", null, contentValues4);
                }
                // The result is the events row id; only the size check above yields -1.
                return Long.valueOf(insert);
            case 3:
                EventStore eventStore = (EventStore) this.argument1;
                String str2 = (String) this.argument2;
                String str3 = (String) this.argument3;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                e9.b_2 encoding2 = EventStore.LOGGER;
                Objects.requireNonNull(eventStore);
                // The caller's statement runs before the drop query, so the query sees the data as
                // that statement left it.
                database.compileStatement(str2).execute();
                Cursor rawQuery = database.rawQuery(str3, null);
                try {
                    Objects.requireNonNull(eventStore);
                    // Each row gives a count in column 0 and a transport name in column 1,
                    // recorded as dropped with MAX_RETRIES_REACHED.
                    while (rawQuery.moveToNext()) {
                        eventStore.recordEventDropped(rawQuery.getInt(0), encodingFailure, rawQuery.getString(1));
                    }
                } finally {
                    // Closing in finally releases the cursor even if recording a drop throws.
                    rawQuery.close();
                }
                // Events with 16 or more attempts are deleted only after the drops above have been
                // counted.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            case 4:
                EventStore eventStore2 = (EventStore) this.argument1;
                List<RebuiltEvent> list = (List) this.argument2;
                EventContext eventContext2 = (EventContext) this.argument3;
                // Expects cursor columns: 0 event id, 1 transport name, 2 event time, 3 uptime, 4
                // encoding name, 5 inline payload, 6 attempt count (may be NULL), 7 inline flag.
                Cursor cursor = (Cursor) obj;
                e9.b_2 encoding3 = EventStore.LOGGER;
                Objects.requireNonNull(eventStore2);
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    boolean z2 = cursor.getInt(7) != 0;
                    EventPayload.EventPayloadBuilder eventBuilder = EventPayload.builder();
                    eventBuilder.setTransportName(cursor.getString(1));
                    eventBuilder.setEventMillis(cursor.getLong(2));
                    eventBuilder.setUptimeMillis(cursor.getLong(3));
                    // Inline events take the payload blob from column 5. Others read their chunk
                    // rows from event_payloads, ordered by sequence_num, through
                    // EventStore.readBytes. A null encoding name falls back to EventStore.LOGGER
                    // in both cases.
                    if (z2) {
                        String string = cursor.getString(4);
                        eventBuilder.setPayload(new h9.m_2(string == null ? EventStore.LOGGER : new e9.b_2(string), cursor.getBlob(5)));
                    } else {
                        String string2 = cursor.getString(4);
                        eventBuilder.setPayload(new h9.m_2(string2 == null ? EventStore.LOGGER : new e9.b_2(string2), (byte[]) EventStore.readBytes(eventStore2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), androidx.constraintlayout.core.state.f_2.d)));
                    }
                    // attempts stays unset when column 6 is NULL.
                    if (!cursor.isNull(6)) {
                        ((EventPayloadImpl.Builder) eventBuilder).attempts = Integer.valueOf(cursor.getInt(6));
                    }
                    list.add(new RebuiltEvent(j, eventContext2, eventBuilder.build()));
                }
                // Results reach the caller only through the captured list, since null is returned.
                return null;
            default:
                EventStore eventStore3 = (EventStore) this.argument1;
                Map map = (Map) this.argument2;
                StoreSnapshot.StoreSnapshotBuilder storeSnapshotBuilder = (StoreSnapshot.StoreSnapshotBuilder) this.argument3;
                // Each row carries a transport name, a numeric drop reason and an event count.
                Cursor cursor2 = (Cursor) obj;
                e9.b_2 encoding4 = EventStore.LOGGER;
                Objects.requireNonNull(eventStore3);
                DroppedEvent.EncodingFailure encodingFailure4 = DroppedEvent.EncodingFailure.REASON_UNKNOWN;
                while (cursor2.moveToNext()) {
                    String string3 = cursor2.getString(0);
                    int i4 = cursor2.getInt(1);
                    DroppedEvent.EncodingFailure encodingFailure5;
                    // Reason codes map 0 to REASON_UNKNOWN, 1 to MESSAGE_TOO_OLD, 2 to CACHE_FULL,
                    // 3 to PAYLOAD_TOO_BIG, 4 to MAX_RETRIES_REACHED, 5 to INVALID_PAYLOD and 6 to
                    // SERVER_ERROR; any other value, such as 9, is logged and treated as
                    // REASON_UNKNOWN.
                    if (i4 != 0) {
                        if (i4 == 1) {
                            encodingFailure5 = DroppedEvent.EncodingFailure.MESSAGE_TOO_OLD;
                        } else if (i4 == 2) {
                            encodingFailure5 = encodingFailure3;
                        } else if (i4 != 3) {
                            if (i4 == 4) {
                                encodingFailure5 = encodingFailure;
                            } else if (i4 == 5) {
                                encodingFailure5 = DroppedEvent.EncodingFailure.INVALID_PAYLOD;
                            } else if (i4 != 6) {
                                Logger.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i4));
                                encodingFailure5 = encodingFailure4;
                            } else {
                                encodingFailure5 = DroppedEvent.EncodingFailure.SERVER_ERROR;
                            }
                        } else {
                            encodingFailure5 = DroppedEvent.EncodingFailure.PAYLOAD_TOO_BIG;
                        }
                    } else {
                        encodingFailure5 = encodingFailure4;
                    }
                    long j2 = cursor2.getLong(2);
                    // Rows for the same transport share one list in the captured map, so two rows
                    // for one transport yield one group with two entries.
                    if (!map.containsKey(string3)) {
                        map.put(string3, new ArrayList());
                    }
                    ((List) map.get(string3)).add(new DroppedEvent(j2, encodingFailure5));
                }
                // Groups reach the builder in the map's own iteration order, and any entries the
                // map already held before this call are included too.
                for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                    String transport = (String) entry2.getKey();
                    List list2 = (List) entry2.getValue();
                    DroppedGroup droppedGroup = new DroppedGroup(transport, Collections.unmodifiableList(list2));
                    storeSnapshotBuilder.droppedEventsFromLogging.add(droppedGroup);
                }
                // The current time is read before the transaction and paired with the stored last
                // upload time in GlobalLogState.
                long j3 = eventStore3.clock.millis();
                SQLiteDatabase database2 = eventStore3.getDatabase();
                // The read of last_metrics_upload_ms runs in its own transaction, marked
                // successful only after its cursor is closed.
                database2.beginTransaction();
                GlobalLogState globalLogState;
                try {
                    Cursor rawQuery2 = database2.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery2.moveToNext();
                        long j4 = rawQuery2.getLong(0);
                        globalLogState = new GlobalLogState(j4, j3);
                    } finally {
                        rawQuery2.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                storeSnapshotBuilder.globalLogState = globalLogState;
                // Current size is computed as in kind 2, while the upper bound here comes from
                // StoreDefaults.DEFAULTS.
                long j5 = eventStore3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxBytes = ((StoreLimits) StoreDefaults.DEFAULTS).maxBytes;
                StorageLimits storageLimits = new StorageLimits(j5, maxBytes);
                storeSnapshotBuilder.rateLimit = new RateLimit(storageLimits);
                // The counter is read once from dropCounter, and the grouped list is wrapped
                // unmodifiable as the snapshot is built.
                storeSnapshotBuilder.counter = eventStore3.dropCounter.get();
                return new StoreSnapshot(storeSnapshotBuilder.globalLogState, Collections.unmodifiableList(storeSnapshotBuilder.droppedEventsFromLogging), storeSnapshotBuilder.rateLimit, storeSnapshotBuilder.counter);
        }
    }

    /**
     * Calls scheduler.d.v with the context and payload, then scheduler.a.b with the context and 1,
     * in that order, and returns null.
     */
    @Override
    public Object execute() {
        n9.b_2 scheduler = (n9.b_2) this.argument1;
        scheduler.d.v((EventContext) this.argument2, (EventPayload) this.argument3);
        scheduler.a.b((EventContext) this.argument2, 1);
        return null;
    }

    /**
     * Only code 0 leads to the report; every other code shows a toast holding the code and
     * message.
     */
    @Override
    public void onCallback(int i, String str) {
        Context context = (Context) this.argument1;
        List list = (List) this.argument2;
        CustomRoomMessage customRoomMessage = (CustomRoomMessage) this.argument3;
        p.z_2.i(context, "$context");
        p.z_2.i(customRoomMessage, "$customMsg");
        // Code 6014 also posts a GameEvent on the shared RxBus; because 6014 is not 0, the failure
        // toast below is still shown for it.
        if (i == 6014) {
            ThreadPoolExecutor executor = RxBus.ioPool;
            RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
            GameEvent gameEvent = new GameEvent();
            rxBus.bus.onNext(gameEvent);
        }
        if (i == 0) {
            context.getString(R.string.trtcvoiceroom_toast_sent_successfully);
            String str2 = null;
            // The report's extra is the first tag's id only when the list is non-empty and its
            // first item is non-null; otherwise null is sent.
            if (!(list == null || list.isEmpty()) && list.get(0) != null) {
                str2 = ((TagResult) list.get(0)).id;
            }
            ReportBuilder builder = ReportHelper.newReport("text_chat");
            Long roomId = customRoomMessage.getRoomId();
            // A missing room id is reported as a null item id rather than as text.
            builder.itemId(roomId == null ? null : roomId.toString()).extra(str2).send();
            return;
        }
        ToastUtils.showToastText(context.getString(R.string.trtcvoiceroom_toast_sent_message_failure, Integer.valueOf(i), str));
    }

    /**
     * Handles the finished current-place lookup for the location screen.
     */
    @Override
    public void onComplete(Task task) {
        SelectLocationActivity selectLocationActivity = (SelectLocationActivity) this.argument1;
        SharedPreferences sharedPreferences = (SharedPreferences) this.argument2;
        LocationAdapter locationAdapter = (LocationAdapter) this.argument3;
        int flag = SelectLocationActivity.DEFAULT_FLAG;
        p.z_2.i(selectLocationActivity, "this$0");
        p.z_2.i(sharedPreferences, "$sharedPreferences");
        p.z_2.i(locationAdapter, "$defaultAdapter");
        p.z_2.i(task, "task");
        // A successful task with a null response does nothing.
        if (task.isSuccessful()) {
            FindCurrentPlaceResponse findCurrentPlaceResponse = (FindCurrentPlaceResponse) task.getResult();
            if (findCurrentPlaceResponse != null) {
                // Each place likelihood is mapped through ItemMapper, composed with the shared
                // transformer and collected into one list. That list goes to an ActionConsumer
                // built from the preferences, activity and default adapter, and errors go to
                // LOG_LOCATION_ERROR.
                Observable2 observable = Observable2.fromIterable(findCurrentPlaceResponse.getPlaceLikelihoods()).map(new ItemMapper(selectLocationActivity));
                ThreadPoolExecutor executor = ThreadPools.executor;
                observable.compose(ResponseTransformer.transformer).toList().e(new ActionConsumer(sharedPreferences, selectLocationActivity, locationAdapter), ResponseConsumer.LOG_LOCATION_ERROR);
            }
        } else if (selectLocationActivity.places.isEmpty()) {
            // On failure, the empty view replaces the loading image only when no places are
            // already listed; an existing list stays as is.
            LoadingImage loadingImage = (LoadingImage) selectLocationActivity.findCachedViewById(R.id.loading);
            loadingImage.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) selectLocationActivity.findCachedViewById(R.id.empty_view);
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a Task of Boolean FALSE when there is nothing to hand on; otherwise it returns the
     * served library's activation of the fetched configs.
     */
    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.argument1;
        Task task2 = (Task) this.argument2;
        Objects.requireNonNull(remoteConfig);
        // A failed fetch task or a null result ends with FALSE before anything is activated.
        if (!task2.isSuccessful() || task2.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        // The library compares the fetched configs with the active ones (FALSE when they are
        // equal), activates them and clears the fetched cache.
        return remoteConfig.activate();
    }
}

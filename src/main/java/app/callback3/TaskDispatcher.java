/*
 * Bundles a dozen unrelated callbacks into one class. Each constructor stores a fixed kind number
 * and three captured values, and the interface method the caller invokes casts those values back.
 * The callbacks cover: starting an ad load or an SDK in run; the offline article fallback in
 * accept; remote-config activation in then; place lookup in onComplete; tab setup in
 * onConfigureTab; and voice-room send results in onCallback. Only run switches on kind. The other methods assume the instance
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
import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import app.util4.TimeUtils2;
import app.util5.RxBus;
import app.util5.ToastUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import event.GameEvent;
import tagging.TagResult;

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
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances hold no mutable state of their own, and all side effects land on the captured objects.
 * Handing an instance to a listener slot that does not match its kind fails at the first cast.
 */
public final class TaskDispatcher implements BiConsumer,
        Continuation, Runnable, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy, TRTCVoiceRoomCallback.ActionCallback {

    // Selects which of the bundled callbacks this instance performs.
    public final int kind;

    /**
     * First captured value, whose role depends on kind: the context, repository, ad object,
     * activity or tab layout that the chosen callback acts on.
     */
    public final Object argument1;

    public final Object argument2;

    /**
     * Third captured value; for kinds 0 and 12 it is the error or message passed on.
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
     * Only code 0 leads to the report; every other code shows a toast holding the code and
     * message.
     */
    @Override
    public void onCallback(int i, String str) {
        Context context = (Context) this.argument1;
        List list = (List) this.argument2;
        CustomRoomMessage customRoomMessage = (CustomRoomMessage) this.argument3;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(customRoomMessage, "$customMsg");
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
        Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
        Intrinsics.checkNotNullParameter(sharedPreferences, "$sharedPreferences");
        Intrinsics.checkNotNullParameter(locationAdapter, "$defaultAdapter");
        Intrinsics.checkNotNullParameter(task, "task");
        // A successful task with a null response does nothing.
        if (task.isSuccessful()) {
            FindCurrentPlaceResponse findCurrentPlaceResponse = (FindCurrentPlaceResponse) task.getResult();
            if (findCurrentPlaceResponse != null) {
                // Each place likelihood is mapped through ItemMapper, composed with the shared
                // transformer and collected into one list. That list goes to an ActionConsumer
                // built from the preferences, activity and default adapter, and errors go to
                // LOG_LOCATION_ERROR.
                io.reactivex.Observable observable = Observable.fromIterable(findCurrentPlaceResponse.getPlaceLikelihoods()).map(new ItemMapper(selectLocationActivity));
                ThreadPoolExecutor executor = ThreadPools.executor;
                observable.compose(ResponseTransformer.transformer).toList().subscribe(new ActionConsumer(sharedPreferences, selectLocationActivity, locationAdapter), ResponseConsumer.LOG_LOCATION_ERROR);
            }
        } else if (selectLocationActivity.defaultLocations.isEmpty()) {
            // On failure, the empty view replaces the loading image only when no places are
            // already listed; an existing list stays as is.
            LoadingImage loadingImage = (LoadingImage) selectLocationActivity.findCachedView(R.id.loading);
            loadingImage.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) selectLocationActivity.findCachedView(R.id.empty_view);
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

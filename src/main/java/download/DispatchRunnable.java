/*
 * Bundles many unrelated short jobs into one Runnable: each constructor stores a fixed kind code
 * and three arguments, and run() switches on that code, casts the arguments back to the types that
 * constructor took, and does that job once. The download branches chain together: kind 3 caps a
 * list at ten items and attaches stored records, then posts kind 5 to the UI thread for each item
 * still watched and kind 4 to fill the adapter. Kinds 1 and 28 read the advertising id, settle an
 * installation id and notify, then clear, the observers waiting on it. The remaining kinds forward
 * arguments to listeners, handle push tokens, show a popup or send metrics.
 */
package download;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;
import com.fentedex.news.databinding.MoreLayoutMeDownloadEnterBinding;
import com.fentedex.news.fcm.PushReceiver;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.appsflyer.AppsFlyerLib;
import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.source.m_2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.n0_2;
import com.google.common.collect.q_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.news.publication.ui.PostCommonActivity;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.galviza.audiolive.common.notify.MessageService;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observer;
import java.util.Timer;

import bridge.ImageUploadListener;
import bridge.VideoUploadListener;
import app.analytics2.ClipboardUtils;
import config.ChannelUtils;
import config.PushState;
import app.device.DeviceIdManager;
import identity.PushSubscriber;
import model.DownloadItem;
import observers.AdapterRefreshObserver;
import observers.RecordObserver;
import app.listening2.PlayerControl;
import record.DownloadRecord;
import record.RecordDatabase;
import app.VuidManager;
import storage.ItemDatabase;
import u9.w_2;
import usercenter.UserCenterViewHolder;
import app.util9.DensityUtils;
import util.PrefsUtils;
import util.ThreadUtils;
import v9.o_2;
import vuid.VuidIdManager;

/**
 * Runs one of several small tasks, chosen by {@code kind} when it is constructed.
 */
public class DispatchRunnable implements Runnable {
   /**
    * Set only by the constructor and never changed; it selects the branch in run(). The value 28
    * comes only from the VuidIdManager constructor and is handled by the default branch, as is any
    * value without its own case.
    */
   public final int kind;
   /**
    * The three argument slots are typed Object, so their real types are fixed by whichever
    * constructor set kind. run() casts them back, and a mismatch would fail with a
    * ClassCastException at the cast.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public final void run() {
      int kind = this.kind;
      // Starts at 1 and is cleared to 0 only by case 1's id check, which then drops the stored
      // advertising id.
      int valid = 1;
      // Stays null unless a binding exists, so the visibility calls in case 4 are skipped when the
      // holder has no binding.
      ViewGroup group = null;
      switch (kind) {
         case 0: {
            DownloadTaskManager manager = (DownloadTaskManager) first;
            DownloadChain chain = (DownloadChain) second;
            Runnable runnable = (Runnable) third;
            // Removes the task and resets its entity before the record is updated and the runnable
            // resubmitted, so the resubmitted work starts from a reset entity.
            manager.removeTask(chain.request.entity);
            chain.request.entity.reset();
            // The record is looked up by the entity's url. When no record exists, only the status
            // write is skipped and the runnable is still submitted.
            DownloadRecord record = manager.recordStore.findByUrl(chain.request.entity.url);
            if (record != null) {
               record.status = 1;
               manager.recordStore.update(record);
            }
            // Resubmission goes through the manager's executor, so this branch returns before that
            // work runs.
            manager.executor.submit(runnable);
            return;
         }
         case 1: {
            DeviceIdManager manager = (DeviceIdManager) first;
            Context context = (Context) second;
            Timer timer = (Timer) third;
            // Failing here, before the try blocks, means a null manager never reaches the timer or
            // fallback handling below.
            Objects.requireNonNull(manager);
            // Three exits from this block decide the outcome. An Exception jumps to the code after
            // the label, which generates a fallback id. Any other Throwable generates the fallback
            // id and is rethrown. Normal completion falls through to a fallback only if no
            // installation id was set.
            fetch: {
               try {
                  try {
                     // Taken before the blocking lookup, so the elapsed time passed to observers
                     // and onGaidLoaded covers the lookup itself.
                     long startTime = System.currentTimeMillis();
                     AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                     if (advertisingIdInfo != null) {
                        manager.gaid = advertisingIdInfo.getId();
                        String gaid = manager.gaid;
                        // an empty id, or one made only of zeros and dashes, is not a usable id
                        check: {
                           if (!TextUtils.isEmpty(gaid)) {
                              for (int i = 0; i < gaid.length(); i++) {
                                 if (gaid.charAt(i) != '0' && gaid.charAt(i) != '-') {
                                    break check;
                                 }
                              }
                           }
                           valid = 0;
                        }
                        if (valid == 0) {
                           manager.gaid = null;
                        }
                        // commit() writes synchronously, so the stored value, possibly null after
                        // the check, is on disk before the installation id is derived from it.
                        manager.prefs.edit().putString("google.advertising.id", manager.gaid).commit();
                        if (manager.getInstallationId() == null) {
                           // Runs only when no installation id exists yet, so an id from an
                           // earlier run is kept even if the advertising id has changed since.
                           manager.installationId = manager.createInstallationId(manager.gaid);
                           manager.prefs.edit().putString("installation.id", manager.installationId).commit();
                           for (Observer observer : manager.observers) {
                              // Observers get the elapsed milliseconds as a string, for example
                              // "230" for a 230 ms lookup, while the fallback paths send "-1"
                              // instead.
                              observer.update(null,
                                    String.valueOf(System.currentTimeMillis() - startTime));
                           }
                           // Clearing after notifying means each waiting observer hears exactly
                           // one outcome per successful derivation.
                           manager.observers.clear();
                        }
                     }
                     // Called even when the lookup returned null info, in which case it reports
                     // whatever gaid the manager already held.
                     manager.onGaidLoaded(String.valueOf(System.currentTimeMillis() - startTime), manager.gaid);
                  } catch (Exception e) {
                     e.printStackTrace();
                     break fetch;
                  }
               } catch (Throwable e) {
                  // The timer is cancelled on every exit path, so whatever it was scheduled to do
                  // no longer runs once this lookup finishes or fails.
                  timer.cancel();
                  if (manager.getInstallationId() == null) {
                     manager.installationId = manager.generateInstallationId(manager.prefs);
                     for (Observer observer : manager.observers) {
                        observer.update(null, "-1");
                     }
                     manager.observers.clear();
                  }
                  // Rethrown after the fallback, so observers are released even though the
                  // Throwable still propagates to the caller of run().
                  throw e;
               }
               timer.cancel();
               // Reached after a normal run that still has no installation id, for example when
               // the advertising-id info was null.
               if (manager.getInstallationId() == null) {
                  manager.installationId = manager.generateInstallationId(manager.prefs);
                  for (Observer observer : manager.observers) {
                     observer.update(null, "-1");
                  }
                  manager.observers.clear();
                  return;
               }
               return;
            }
            // Reached only from the break in the Exception handler. The failure has already been
            // printed and is not rethrown.
            timer.cancel();
            if (manager.getInstallationId() != null) {
               return;
            }
            manager.installationId = manager.generateInstallationId(manager.prefs);
            for (Observer observer : manager.observers) {
               observer.update(null, "-1");
            }
            manager.observers.clear();
            return;
         }
         case 2: {
            BaseViewHolder.PlayListCallback callback = (BaseViewHolder.PlayListCallback) first;
            PlayerControl playerControl = (PlayerControl) second;
            List playList = (List) third;
            // The playlist name comes from the enclosing object of the callback, and the final
            // false is passed unchanged to setPlaylistAndPlay.
            playerControl.setPlaylistAndPlay(callback.this$0.playList.getPlayListName(), playList, false);
            return;
         }
         case 3: {
            List items = (List) first;
            DownloadEnterMeViewHolder holder = (DownloadEnterMeViewHolder) second;
            DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) third;
            // Caps the work at the first ten items: a list of 25 gives count 10, and a list of 4
            // gives count 4.
            int size = items.size();
            int count = 10;
            if (size <= 10) {
               count = items.size();
            }
            ArrayList list = new ArrayList<>();
            int next;
            for (int i = 0; i < count; i = next) {
               next = i + 1;
               DownloadItem item = (DownloadItem) items.get(i);
               DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
               Context context = BaseApp.getAppContext();
               // The record is fetched from the download manager's record store and written onto
               // the item, replacing any record it already had.
               item.record = companion.getInstance(context).recordStore.findByUrl(((DownloadItem) items.get(i)).url);
               DownloadRecord record = ((DownloadItem) items.get(i)).record;
               // items whose record is missing or not in status 6 are watched for updates
               if ((record == null || record.status != 6 ? 0 : 1) == 0) {
                  FragmentActivity activity = holder.mActivity;
                  String url = ((DownloadItem) items.get(i)).url;
                  AdapterRefreshObserver observer = new AdapterRefreshObserver(adapter, 0);
                  // Overload resolution picks kind 5 here, since the arguments are a String, a
                  // FragmentActivity (a LifecycleOwner) and an observer. LiveData.observe must be
                  // called on the main thread, so the branch is posted with runOnUiThread rather
                  // than run inline.
                  ThreadUtils.runOnUiThread(new DispatchRunnable(url, activity, observer));
               }
               // Every item up to the cap is added, whether or not it is being watched.
               list.add(items.get(i));
            }
            // list is declared as an ArrayList, so this call resolves to the kind 4 constructor
            // rather than the List one for kind 3, and the adapter update runs on the UI thread.
            ThreadUtils.runOnUiThread(new DispatchRunnable(list, holder, adapter));
            return;
         }
         case 4: {
            ArrayList dataShow = (ArrayList) first;
            DownloadEnterMeViewHolder holder = (DownloadEnterMeViewHolder) second;
            DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) third;
            // An empty list gives visibility 8 (View.GONE) and anything else gives 0
            // (View.VISIBLE). The adapter still receives the list, even when it is empty.
            if (dataShow.size() == 0) {
               MoreLayoutMeDownloadEnterBinding binding = holder.binding;
               if (binding != null) {
                  group = binding.downloadLayout;
               }
               if (group != null) {
                  group.setVisibility(8);
               }
            } else {
               MoreLayoutMeDownloadEnterBinding binding = holder.binding;
               if (binding != null) {
                  group = binding.downloadLayout;
               }
               if (group != null) {
                  group.setVisibility(0);
               }
            }
            adapter.setList(dataShow);
            // A full notifyDataSetChanged is used, so every visible row rebinds after setList.
            adapter.notifyDataSetChanged();
            return;
         }
         case 5: {
            String url = (String) first;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) second;
            androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) third;
            // A fresh LiveData is made for each call, and the observer is attached to it under the
            // lifecycle owner, so the observer stops receiving values when that owner is
            // destroyed.
            MutableLiveData data = new MutableLiveData<>();
            data.observe(lifecycleOwner, observer);
            DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
            Context context = BaseApp.getAppContext();
            // Only checks that the manager's record store exists. The observation itself goes
            // straight to RecordDatabase.
            Objects.requireNonNull(companion.getInstance(context).recordStore);
            // Record changes for this url are observed under the same lifecycle owner and handed,
            // with the url, to a RecordObserver built around the LiveData created above.
            RecordDatabase.getInstance().recordDao().observeByUrl(url).observe(lifecycleOwner, new RecordObserver(url, data));
            return;
         }
         case 6: {
            String url = (String) first;
            DownloadRecord record = (DownloadRecord) second;
            MutableLiveData liveDataTotal = (MutableLiveData) third;
            // When no item matches the url, null is posted as it is, so observers must handle a
            // null value.
            DownloadItem item = ItemDatabase.getInstance().itemDao().findByUrl(url);
            if (item != null) {
               item.record = record;
            }
            // postValue is used because it may be called off the main thread. LiveData delivers
            // the value on the main thread, and if several are posted before delivery only the
            // latest one arrives.
            liveDataTotal.postValue(item);
            return;
         }
         case 7: {
            PushReceiver receiver = (PushReceiver) first;
            Context context = (Context) second;
            Intent intent = (Intent) third;
            Objects.requireNonNull(receiver);
            String token = intent.getStringExtra("EXTRA_TOKEN");
            // The uninstall-token update is skipped for one named distribution channel. The
            // comparison ignores letter case.
            if (!ChannelUtils.getChannel().equalsIgnoreCase("palmstore")) {
               AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
            }
            AnalyticsReporter.reportFirebaseToken(token);
            // The report packs the device brand into actionParam, the model into refer, the token
            // into itemId and the SDK level into intervalTime.
            AnalyticsReporter.report(new Report.Builder().action("token_change").actionParam(Build.BRAND)
                  .refer(Build.MODEL).itemId(token).intervalTime(Build.VERSION.SDK_INT).build());
            // Subscribing needs an installation id. Until one exists, only the pending flag is set
            // and the subscription calls are skipped.
            if (DeviceIdManager.instance.getInstallationId() != null) {
               // The success flag is reset before subscribing again, so any earlier success does
               // not stand for the new token.
               PrefsUtils.getPreferences().edit().putBoolean("subscribe_success", false).apply();
               AccountHelper.getInstance().bindPushToken();
               MessageService.Companion.restart();
            } else {
               PushState.pendingSubscribe = true;
            }
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            FirebaseAnalytics.getInstance(context).logEvent("on_new_token_in_main", bundle);
            return;
         }
         case 8: {
            Context context = (Context) first;
            String clientId = (String) second;
            String token = (String) third;
            if (!ChannelUtils.getChannel().equalsIgnoreCase("palmstore")) {
               AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
            }
            // The stored value is the client id and token joined by an underscore, for example
            // "c1_t9". Only a change in that pair resets the flag and subscribes again, while the
            // uninstall token above is updated every time.
            if (!(clientId + "_" + token).equals(PrefsUtils.getPreferences().getString("transsion_token", ""))) {
               PrefsUtils.getPreferences().edit().putBoolean("subscribe_success_transsion", false)
                     .putString("transsion_token", clientId + "_" + token).apply();
               AnalyticsReporter.reportFirebaseToken(token);
               if (DeviceIdManager.instance.getInstallationId() != null) {
                  PushSubscriber.resubscribe();
                  AccountHelper.getInstance().bindPushToken();
                  MessageService.Companion.restart();
               } else {
                  PushState.pendingSubscribe = true;
               }
            }
            return;
         }
         case 9: {
            NewsDetailActivity.PlayListCallback callback = (NewsDetailActivity.PlayListCallback) first;
            PlayerControl playerControl = (PlayerControl) second;
            List playList = (List) third;
            // Same as kind 2, except that the playlist name is read from the enclosing
            // NewsDetailActivity object.
            playerControl.setPlaylistAndPlay(callback.this$0.playListName, playList, false);
            return;
         }
         case 10: {
            ArrayList dataShow = (ArrayList) first;
            UserCenterViewHolder holder = (UserCenterViewHolder) second;
            DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) third;
            // Header and list are switched together: both get visibility 8 (View.GONE) for an
            // empty list, and both get 0 (View.VISIBLE) otherwise. A null view is skipped on its
            // own.
            if (dataShow.size() == 0) {
               View header = holder.downloadHeader;
               if (header != null) {
                  header.setVisibility(8);
               }
               View listView = holder.downloadList;
               if (listView != null) {
                  listView.setVisibility(8);
               }
            } else {
               View header = holder.downloadHeader;
               if (header != null) {
                  header.setVisibility(0);
               }
               View listView = holder.downloadList;
               if (listView != null) {
                  listView.setVisibility(0);
               }
            }
            adapter.setList(dataShow);
            adapter.notifyDataSetChanged();
            return;
         }
         case 11: {
            ActionActivity activity = (ActionActivity) first;
            String code = (String) second;
            String js = (String) third;
            // Code and script are stored on the activity before the listener is registered, so
            // they are in place when the listener is notified.
            activity.code = code;
            activity.js = js;
            ClipboardManager.OnPrimaryClipChangedListener listener = activity.clipListener;
            ((ClipboardManager) VuidManager.INSTANCE.getApplication().getSystemService("clipboard")).addPrimaryClipChangedListener(listener);
            ClipboardUtils.copy(code);
            return;
         }
         case 12: {
            p_2 player = (p_2) first;
            q_2.a_2 queueBuilder = (q_2.a_2) second;
            m_2.a_2 readingPeriod = (m_2.a_2) third;
            // Reads two fields of player.c and builds the queue from queueBuilder. Both fields
            // must be non-null before any assignment below.
            w_2 collector = player.c;
            AbstractCollection queue = queueBuilder.c();
            w_2.a_2 tracker = collector.d;
            r_2 playerState = collector.g;
            Objects.requireNonNull(playerState);
            Objects.requireNonNull(tracker);
            // tracker.b is always replaced. tracker.e and tracker.f change only when the queue has
            // at least one element, and tracker.e then takes its first element.
            tracker.b = q_2.l(queue);
            if (!queue.isEmpty()) {
               tracker.e = (m_2.a_2) ((n0_2) queue).get(0);
               Objects.requireNonNull(readingPeriod);
               tracker.f = readingPeriod;
            }
            // tracker.d is built only when it is still null, so a value set by an earlier run is
            // kept.
            if (tracker.d == null) {
               tracker.d = w_2.a_2.b(playerState, tracker.b, tracker.e, tracker.a);
            }
            tracker.d(playerState.c());
            return;
         }
         case 13: {
            o_2.a_2 dispatcher = (o_2.a_2) first;
            Format format = (Format) second;
            x9.g_2 evaluation = (x9.g_2) third;
            o_2 listener = dispatcher.b;
            // The format alone is passed to d0 first, and then the same format with the evaluation
            // is passed to i, both on dispatcher.b.
            listener.d0(format);
            dispatcher.b.i(format, evaluation);
            return;
         }
         case 14: {
            com.google.android.exoplayer2.drm.e_2.a_2 listenerAndHandler = (com.google.android.exoplayer2.drm.e_2.a_2) first;
            com.google.android.exoplayer2.drm.e_2 listener = (com.google.android.exoplayer2.drm.e_2) second;
            Exception error = (Exception) third;
            // The two fields of the first argument are forwarded together with the error, in this
            // order.
            listener.N(listenerAndHandler.a, listenerAndHandler.b, error);
            return;
         }
         case 15: {
            com.google.android.exoplayer2.source.n_2.a_2 listenerAndHandler = (com.google.android.exoplayer2.source.n_2.a_2) first;
            com.google.android.exoplayer2.source.n_2 listener = (com.google.android.exoplayer2.source.n_2) second;
            va.g_2 mediaLoadData = (va.g_2) third;
            // Forwards the first argument's two fields, then the media load data, to Y.
            listener.Y(listenerAndHandler.a, listenerAndHandler.b, mediaLoadData);
            return;
         }
         case 16: {
            wa.b_2.a_2 source = (wa.b_2.a_2) first;
            m_2.a_2 periodId = (m_2.a_2) second;
            IOException error = (IOException) third;
            Objects.requireNonNull(source);
            throw null;
         }
         case 17: {
            com.google.android.exoplayer2.video.d_2.a_2 dispatcher = (com.google.android.exoplayer2.video.d_2.a_2) first;
            Format format = (Format) second;
            x9.g_2 evaluation = (x9.g_2) third;
            com.google.android.exoplayer2.video.d_2 listener = dispatcher.b;
            listener.C(format);
            // Same ordering as kind 13: C receives the format first, then J receives the format
            // with the evaluation.
            dispatcher.b.J(format, evaluation);
            return;
         }
         case 18:
            // Hands all three arguments to the static method, so that method's behaviour is the
            // behaviour of this branch.
            EnhancedIntentService.b((EnhancedIntentService) first, (Intent) second, (TaskCompletionSource) third);
            return;
         case 19:
            SessionManager.a((SessionManager) first, (Context) second, (PerfSession) third);
            return;
         case 20: {
            ne.d_2 transport = (ne.d_2) first;
            pe.h_2 metric = (pe.h_2) second;
            pe.d_2 appState = (pe.d_2) third;
            Objects.requireNonNull(transport);
            // Kinds 20 to 22 follow the same steps: a new builder from pe.i_2.n(), copyOnWrite,
            // one static setter on builder.instance, then transport.e with the app state. They
            // differ only in the metric type and the setter used.
            pe.i_2.b_2 builder = pe.i_2.n();
            builder.copyOnWrite();
            pe.i_2.k(builder.instance, metric);
            transport.e(builder, appState);
            return;
         }
         case 21: {
            ne.d_2 transport = (ne.d_2) first;
            pe.m_2 metric = (pe.m_2) second;
            pe.d_2 appState = (pe.d_2) third;
            Objects.requireNonNull(transport);
            pe.i_2.b_2 builder = pe.i_2.n();
            builder.copyOnWrite();
            pe.i_2.j(builder.instance, metric);
            transport.e(builder, appState);
            return;
         }
         case 22: {
            ne.d_2 transport = (ne.d_2) first;
            pe.g_2 metric = (pe.g_2) second;
            pe.d_2 appState = (pe.d_2) third;
            Objects.requireNonNull(transport);
            pe.i_2.b_2 builder = pe.i_2.n();
            builder.copyOnWrite();
            pe.i_2.i(builder.instance, metric);
            transport.e(builder, appState);
            return;
         }
         case 23: {
            BiConsumer consumer = (BiConsumer) first;
            String key = (String) second;
            com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) third;
            // Passes the key and container straight to the consumer, in the order the constructor
            // received them.
            consumer.accept(key, container);
            return;
         }
         case 24: {
            Activity activity = (PostCommonActivity) first;
            View content = (View) second;
            View anchor = (View) third;
            // Nothing is shown once the activity is finishing, so no popup is attached to a window
            // that is going away.
            if (!activity.isFinishing()) {
               // Both sizes are -2 (ViewGroup.LayoutParams.WRAP_CONTENT), so the popup takes the
               // size of its content.
               PopupWindow window = new PopupWindow(content, -2, -2);
               content.measure(-2, -2);
               window.setBackgroundDrawable(new ColorDrawable(0));
               window.setOutsideTouchable(true);
               // Not focusable, so key input stays with the activity. Outside touches are
               // accepted, and the background drawable is set to a transparent color.
               window.setFocusable(false);
               // The offsets are 48 dp to the right and 90 dp up from the anchor, each converted
               // to pixels with DensityUtils.dpToPx for this activity.
               PopupWindowCompat.showAsDropDown(window, anchor, DensityUtils.dpToPx(activity, 48), -DensityUtils.dpToPx(activity, 90), 8388611);
            }
            return;
         }
         case 25: {
            ImageUploadListener listener = (ImageUploadListener) first;
            String id = (String) second;
            String url = (String) third;
            // Loading is dismissed before the result is delivered, and the result carries code
            // 200, the id and null.
            listener.view.dismissLoading();
            listener.view.onResult(200, id, null);
            return;
         }
         case 26: {
            VideoUploadListener listener = (VideoUploadListener) first;
            String id = (String) second;
            String url = (String) third;
            listener.view.dismissLoading();
            // Same sequence as kind 25, through the video upload listener's view.
            listener.view.onResult(200, id, null);
            return;
         }
         case 27: {
            PlayerController controller = (PlayerController) first;
            ci.d_2 videoInfo = (ci.d_2) second;
            view.scale.ScaleType scaleType = (view.scale.ScaleType) third;
            ai.b_2 renderer = controller.g;
            // Skips quietly when the controller has no g.
            if (renderer != null) {
               // The first value passed is videoInfo.a halved, for example 1440 becomes 720.
               // videoInfo.b and the scale type are passed unchanged.
               renderer.c1(videoInfo.a / 2, videoInfo.b, scaleType);
            }
            return;
         }
         default: {
            VuidIdManager manager = (VuidIdManager) first;
            Context context = (Context) second;
            Timer timer = (Timer) third;
            Objects.requireNonNull(manager);
            fetch: {
               try {
                  try {
                     long startTime = System.currentTimeMillis();
                     AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                     if (advertisingIdInfo != null) {
                        String id = advertisingIdInfo.getId();
                        // An id that fails isValidId is treated as no id, so the fallback after
                        // the block generates one.
                        if (!manager.isValidId(id)) {
                           id = null;
                        }
                        // The advertising id becomes the installation id only when none exists yet
                        // and the id is valid. Otherwise nothing is stored and the observers are
                        // left for the fallback.
                        if (manager.getInstallationId() == null && id != null) {
                           manager.installationId = id;
                           manager.gaid = id;
                           // Both values are written under their keys with the flag true, and
                           // observers then receive the elapsed milliseconds.
                           manager.storage.put("installation.id", id, true);
                           manager.storage.put("gaid", id, true);
                           for (Observer observer : manager.observers) {
                              observer.update(null,
                                    String.valueOf(System.currentTimeMillis() - startTime));
                           }
                           manager.observers.clear();
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     break fetch;
                  }
               } catch (Throwable e) {
                  timer.cancel();
                  if (manager.getInstallationId() == null) {
                     manager.installationId = manager.generateInstallationId();
                     for (Observer observer : manager.observers) {
                        observer.update(null, "-1");
                     }
                     manager.observers.clear();
                  }
                  // As in kind 1, the fallback id is set and observers are released before the
                  // Throwable is rethrown.
                  throw e;
               }
               timer.cancel();
               // Reached after a normal run when the id was null, invalid or missing, so an id is
               // always generated before run() returns.
               if (manager.getInstallationId() == null) {
                  manager.installationId = manager.generateInstallationId();
                  for (Observer observer : manager.observers) {
                     observer.update(null, "-1");
                  }
                  manager.observers.clear();
                  return;
               }
               return;
            }
            // Reached only from the Exception handler's break, with the same fallback as the
            // normal path.
            timer.cancel();
            if (manager.getInstallationId() != null) {
               return;
            }
            manager.installationId = manager.generateInstallationId();
            for (Observer observer : manager.observers) {
               observer.update(null, "-1");
            }
            manager.observers.clear();
            return;
         }
      }
   }

   /**
    * Each constructor fixes one kind. The compiler picks the overload from the static argument
    * types, which is how, for example, the three ne.d_2 overloads are told apart by their second
    * parameter.
    */
   public DispatchRunnable(Context first, String second, String third) {
      this.kind = 8;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(BaseViewHolder.PlayListCallback first, PlayerControl second, List third) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(PushReceiver first, Context second, Intent third) {
      this.kind = 7;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(NewsDetailActivity.PlayListCallback first, PlayerControl second, List third) {
      this.kind = 9;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(ActionActivity first, String second, String third) {
      this.kind = 11;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(com.google.android.exoplayer2.drm.e_2.a_2 first, com.google.android.exoplayer2.drm.e_2 second, Exception third) {
      this.kind = 14;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(p_2 first, q_2.a_2 second, m_2.a_2 third) {
      this.kind = 12;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(com.google.android.exoplayer2.source.n_2.a_2 first, com.google.android.exoplayer2.source.n_2 second, va.g_2 third) {
      this.kind = 15;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(com.google.android.exoplayer2.video.d_2.a_2 first, Format second, x9.g_2 third) {
      this.kind = 17;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(BiConsumer first, String second, com.google.firebase.remoteconfig.internal.b_2 third) {
      this.kind = 23;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(EnhancedIntentService first, Intent second, TaskCompletionSource third) {
      this.kind = 18;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(SessionManager first, Context second, PerfSession third) {
      this.kind = 19;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(PostCommonActivity first, View second, View third) {
      this.kind = 24;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(PlayerController first, ci.d_2 second, view.scale.ScaleType third) {
      this.kind = 27;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(String first, LifecycleOwner second, androidx.lifecycle.Observer third) {
      this.kind = 5;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(String first, DownloadRecord second, MutableLiveData third) {
      this.kind = 6;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Overload resolution picks this over the List version when the argument is declared as an
    * ArrayList, so the same holder and adapter can lead to kind 4 or kind 3.
    */
   public DispatchRunnable(ArrayList first, DownloadEnterMeViewHolder second, DownloadEnterMeViewHolder.DownloadEnterAdapter third) {
      this.kind = 4;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(ArrayList first, UserCenterViewHolder second, DownloadEnterMeViewHolder.DownloadEnterAdapter third) {
      this.kind = 10;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(List first, DownloadEnterMeViewHolder second, DownloadEnterMeViewHolder.DownloadEnterAdapter third) {
      this.kind = 3;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(DeviceIdManager first, Context second, Timer third) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(ImageUploadListener first, String second, String third) {
      this.kind = 25;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(VideoUploadListener first, String second, String third) {
      this.kind = 26;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * The only constructor that sets 28, which run() handles in its default branch.
    */
   public DispatchRunnable(VuidIdManager first, Context second, Timer third) {
      this.kind = 28;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(ne.d_2 first, pe.g_2 second, pe.d_2 third) {
      this.kind = 22;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(ne.d_2 first, pe.h_2 second, pe.d_2 third) {
      this.kind = 20;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(ne.d_2 first, pe.m_2 second, pe.d_2 third) {
      this.kind = 21;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(o_2.a_2 first, Format second, x9.g_2 third) {
      this.kind = 13;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public DispatchRunnable(DownloadTaskManager first, DownloadChain second, Runnable third) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}

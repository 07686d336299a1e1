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
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.news.publication.ui.PostCommonActivity;
import com.galviza.audiolive.common.notify.MessageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observer;
import java.util.Timer;

import app.analytics2.ClipboardUtils;
import app.bundle.AppUtils;
import app.callbacks.DownloadObserver;
import app.callbacks.SwitchingObserver;
import config.PushState;
import app.device.DeviceIdManager;
import identity.PushSubscriber;
import app.download5.DownloadDatabaseProvider;
import app.listening2.PlayerControl;
import app.model2.DownloadEntity;
import app.more.state.UserCenterViewHolder2;
import app.task3.DownloadChain;
import app.task3.DownloadTaskManager;
import app.util9.PrefsCache;
import app.util9.ThreadUtils;
import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;
import app.VuidManager;
import app.util9.DensityUtils;

/**
 * Runs one of several small tasks, chosen by {@code kind} when it is constructed.
 */
public class DispatchRunnable implements Runnable {
   /**
    * Set only by the constructor and never changed; it selects the branch in run(). The value 28
    * comes only from the deviceid.DeviceIdManager constructor and is handled by the default
    * branch, as is any value without its own case.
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
            // The listeners hear that the task waits before the record is updated and the runnable
            // submitted.
            manager.onWaiting(chain.task.task);
            // The record is looked up by the task's url. When no record exists, only the status
            // write is skipped and the runnable is still submitted.
            BreakPointEntity record = manager.getTaskDispatcher().findByUrl(chain.task.task.url);
            if (record != null) {
               record.status = 1;
               manager.getTaskDispatcher().update(record);
            }
            // The download runs on the manager's thread pool, so this branch returns before that
            // work runs.
            manager.getThreadPool().submit(runnable);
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
                     // and reportGaidTime covers the lookup itself.
                     long startTime = System.currentTimeMillis();
                     AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                     if (advertisingIdInfo != null) {
                        manager.advertisingId = advertisingIdInfo.getId();
                        String gaid = manager.advertisingId;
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
                           manager.advertisingId = null;
                        }
                        // commit() writes synchronously, so the stored value, possibly null after
                        // the check, is on disk before the installation id is derived from it.
                        manager.prefs.edit().putString("google.advertising.id", manager.advertisingId).commit();
                        synchronized (manager) {
                           if (manager.getInstallationId() == null) {
                              // Runs only when no installation id exists yet, so an id from an
                              // earlier run is kept even if the advertising id has changed since.
                              manager.installationId = manager.withPrefix(manager.advertisingId);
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
                     }
                     // Called even when the lookup returned null info, in which case it reports
                     // whatever gaid the manager already held.
                     manager.reportGaidTime(String.valueOf(System.currentTimeMillis() - startTime), manager.advertisingId);
                  } catch (Exception e) {
                     e.printStackTrace();
                     break fetch;
                  }
               } catch (Throwable e) {
                  // The timer is cancelled on every exit path, so whatever it was scheduled to do
                  // no longer runs once this lookup finishes or fails.
                  timer.cancel();
                  synchronized (manager) {
                     if (manager.getInstallationId() == null) {
                        manager.installationId = manager.createInstallationId(manager.prefs);
                        for (Observer observer : manager.observers) {
                           observer.update(null, "-1");
                        }
                        manager.observers.clear();
                     }
                  }
                  // Rethrown after the fallback, so observers are released even though the
                  // Throwable still propagates to the caller of run().
                  throw e;
               }
               timer.cancel();
               // Reached after a normal run that still has no installation id, for example when
               // the advertising-id info was null.
               synchronized (manager) {
                  if (manager.getInstallationId() == null) {
                     manager.installationId = manager.createInstallationId(manager.prefs);
                     for (Observer observer : manager.observers) {
                        observer.update(null, "-1");
                     }
                     manager.observers.clear();
                     return;
                  }
               }
               return;
            }
            // Reached only from the break in the Exception handler. The failure has already been
            // printed and is not rethrown.
            timer.cancel();
            synchronized (manager) {
               if (manager.getInstallationId() != null) {
                  return;
               }
               manager.installationId = manager.createInstallationId(manager.prefs);
               for (Observer observer : manager.observers) {
                  observer.update(null, "-1");
               }
               manager.observers.clear();
            }
            return;
         }
         case 2: {
            BaseViewHolder.RelatedListCallback callback = (BaseViewHolder.RelatedListCallback) first;
            PlayerControl playerControl = (PlayerControl) second;
            List playList = (List) third;
            // The playlist name comes from the enclosing object of the callback, and the final
            // false is passed unchanged to setPlaylistAndPlay.
            playerControl.setPlaylistAndPlay(callback.outer.presenter.getPlayListName(), playList, false);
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
               DownloadEntity item = (DownloadEntity) items.get(i);
               DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
               Context context = BaseApp.getAppContext();
               // The record is fetched from the download manager's record store and written onto
               // the item, replacing any record it already had.
               item.breakPoint = companion.getInstance(context).getTaskDispatcher().findByUrl(((DownloadEntity) items.get(i)).url);
               BreakPointEntity record = ((DownloadEntity) items.get(i)).breakPoint;
               // items whose record is missing or not in status 6 are watched for updates
               if ((record == null || record.status != 6 ? 0 : 1) == 0) {
                  FragmentActivity activity = holder.activity;
                  String url = ((DownloadEntity) items.get(i)).url;
                  DownloadObserver observer = new DownloadObserver(adapter, 0);
                  // Overload resolution picks kind 5 here, since the arguments are a String, a
                  // FragmentActivity (a LifecycleOwner) and an observer. LiveData.observe must be
                  // called on the main thread, so the branch is posted with runOnUiThread rather
                  // than run inline.
                  ThreadUtils.postMain(new DispatchRunnable(url, activity, observer));
               }
               // Every item up to the cap is added, whether or not it is being watched.
               list.add(items.get(i));
            }
            // list is declared as an ArrayList, so this call resolves to the kind 4 constructor
            // rather than the List one for kind 3, and the adapter update runs on the UI thread.
            ThreadUtils.postMain(new DispatchRunnable(list, holder, adapter));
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
            adapter.updateData(dataShow);
            // A full notifyDataSetChanged is used, so every visible row rebinds after updateData.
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
            // straight to the breakpoint database.
            Objects.requireNonNull(companion.getInstance(context).getTaskDispatcher());
            // Record changes for this url are observed under the same lifecycle owner and handed,
            // with the url, to a SwitchingObserver built around the LiveData created above.
            BreakPointDatabaseProvider.getDatabase().breakPointDao().observeByUrl(url).observe(lifecycleOwner, new SwitchingObserver(url, data));
            return;
         }
         case 6: {
            String url = (String) first;
            BreakPointEntity record = (BreakPointEntity) second;
            MutableLiveData liveDataTotal = (MutableLiveData) third;
            // When no item matches the url, null is posted as it is, so observers must handle a
            // null value.
            DownloadEntity item = DownloadDatabaseProvider.getDatabase().downloadDao().findByUrl(url);
            if (item != null) {
               item.breakPoint = record;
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
            if (!AppUtils.getChannel().equalsIgnoreCase("palmstore")) {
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
               PrefsCache.getPreferences().edit().putBoolean("subscribe_success", false).apply();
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
            if (!AppUtils.getChannel().equalsIgnoreCase("palmstore")) {
               AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
            }
            // The stored value is the client id and token joined by an underscore, for example
            // "c1_t9". Only a change in that pair resets the flag and subscribes again, while the
            // uninstall token above is updated every time.
            if (!(clientId + "_" + token).equals(PrefsCache.getPreferences().getString("transsion_token", ""))) {
               PrefsCache.getPreferences().edit().putBoolean("subscribe_success_transsion", false)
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
            NewsDetailActivity.PlaylistCallback callback = (NewsDetailActivity.PlaylistCallback) first;
            PlayerControl playerControl = (PlayerControl) second;
            List playList = (List) third;
            // Same as kind 2, except that the playlist name is read from the enclosing
            // NewsDetailActivity object.
            playerControl.setPlaylistAndPlay(callback.outer.playListName, playList, false);
            return;
         }
         case 10: {
            ArrayList dataShow = (ArrayList) first;
            UserCenterViewHolder2 holder = (UserCenterViewHolder2) second;
            DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) third;
            // Header and list are switched together: both get visibility 8 (View.GONE) for an
            // empty list, and both get 0 (View.VISIBLE) otherwise. A null view is skipped on its
            // own.
            if (dataShow.size() == 0) {
               View header = holder.downloadEnter;
               if (header != null) {
                  header.setVisibility(8);
               }
               View listView = holder.dividerDownload;
               if (listView != null) {
                  listView.setVisibility(8);
               }
            } else {
               View header = holder.downloadEnter;
               if (header != null) {
                  header.setVisibility(0);
               }
               View listView = holder.dividerDownload;
               if (listView != null) {
                  listView.setVisibility(0);
               }
            }
            adapter.updateData(dataShow);
            adapter.notifyDataSetChanged();
            return;
         }
         case 11: {
            ActionActivity activity = (ActionActivity) first;
            String code = (String) second;
            String js = (String) third;
            // Code and script are stored on the activity before the listener is registered, so
            // they are in place when the listener is notified.
            activity.setClipboardPattern(code);
            activity.setJsCallback(js);
            ClipboardManager.OnPrimaryClipChangedListener listener = activity.getClipListener();
            ((ClipboardManager) VuidManager.INSTANCE.getApplication().getSystemService("clipboard")).addPrimaryClipChangedListener(listener);
            ClipboardUtils.copy(code);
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
         default: {
            deviceid.DeviceIdManager manager = (deviceid.DeviceIdManager) first;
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
                        synchronized (manager) {
                           if (manager.getInstallationId() == null && id != null) {
                              manager.installationId = id;
                              manager.gaid = id;
                              // Both values are written under their keys with the flag true, and
                              // observers then receive the elapsed milliseconds.
                              manager.storage.putString("installation.id", id, true);
                              manager.storage.putString("gaid", id, true);
                              for (Observer observer : manager.observers) {
                                 observer.update(null,
                                       String.valueOf(System.currentTimeMillis() - startTime));
                              }
                              manager.observers.clear();
                           }
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     break fetch;
                  }
               } catch (Throwable e) {
                  timer.cancel();
                  synchronized (manager) {
                     if (manager.getInstallationId() == null) {
                        manager.installationId = manager.generateInstallationId();
                        for (Observer observer : manager.observers) {
                           observer.update(null, "-1");
                        }
                        manager.observers.clear();
                     }
                  }
                  // As in kind 1, the fallback id is set and observers are released before the
                  // Throwable is rethrown.
                  throw e;
               }
               timer.cancel();
               // Reached after a normal run when the id was null, invalid or missing, so an id is
               // always generated before run() returns.
               synchronized (manager) {
                  if (manager.getInstallationId() == null) {
                     manager.installationId = manager.generateInstallationId();
                     for (Observer observer : manager.observers) {
                        observer.update(null, "-1");
                     }
                     manager.observers.clear();
                     return;
                  }
               }
               return;
            }
            // Reached only from the Exception handler's break, with the same fallback as the
            // normal path.
            timer.cancel();
            synchronized (manager) {
               if (manager.getInstallationId() != null) {
                  return;
               }
               manager.installationId = manager.generateInstallationId();
               for (Observer observer : manager.observers) {
                  observer.update(null, "-1");
               }
               manager.observers.clear();
            }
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

   public DispatchRunnable(BaseViewHolder.RelatedListCallback first, PlayerControl second, List third) {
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

   public DispatchRunnable(NewsDetailActivity.PlaylistCallback first, PlayerControl second, List third) {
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

   public DispatchRunnable(PostCommonActivity first, View second, View third) {
      this.kind = 24;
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

   public DispatchRunnable(String first, BreakPointEntity second, MutableLiveData third) {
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

   public DispatchRunnable(ArrayList first, UserCenterViewHolder2 second, DownloadEnterMeViewHolder.DownloadEnterAdapter third) {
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

   /**
    * The only constructor that sets 28, which run() handles in its default branch.
    */
   public DispatchRunnable(deviceid.DeviceIdManager first, Context second, Timer third) {
      this.kind = 28;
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

/*
 * A Runnable that does one of two unrelated jobs, chosen by the constructor that built it. Type 0
 * updates a ChatFragment for a new PagedList: it toggles the empty view and can scroll to the top.
 * Type 1 sets or clears Google Play services as this app's notification delegate, records this in
 * the Firebase messaging preferences, and then completes a TaskCompletionSource. target, argument
 * and flag hold different things for each type, so the casts in run rely on type matching the
 * constructor used.
 */
package app.tasks;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.chat.ChatFragment;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.AbstractList;
import java.util.Objects;

public final class MultiTask implements Runnable {

    public final int type;

    public final Object target;
    public final Object argument;
    public final boolean flag;

    public MultiTask(Context context, boolean enableFis, TaskCompletionSource taskCompletionSource) {
        type = 1;
        target = context;
        flag = enableFis;
        argument = taskCompletionSource;
    }

    public MultiTask(ChatFragment fragment, PagedList list, boolean needScroll) {
        this.type = 0;
        this.target = fragment;
        this.argument = list;
        this.flag = needScroll;
    }


    @Override
    public final void run() {

        switch (type) {
            case 0: {
                ChatFragment fragment = (ChatFragment) target;
                AbstractList list = (PagedList) argument;
                boolean needScroll = flag;
                Objects.requireNonNull(fragment);
                // An empty list shows the empty view. Otherwise the view is hidden and, if
                // needScroll is set, the list jumps to position 0. Null views are skipped.
                if (list.isEmpty()) {
                    TextView emptyView = fragment.emptyDescView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView emptyView = fragment.emptyDescView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null && needScroll) {
                        recyclerView.scrollToPosition(0);
                    }
                }
                break;
            }

            default: {
                Context context = (Context) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    // Continues only when the calling uid is this app's uid. Outside an incoming
                    // binder call, getCallingUid returns the process's own uid, so local callers
                    // pass this check.
                    boolean notNull = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (!notNull) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        Context setDelegate;
                        // Preferences are stored under the application context when one exists,
                        // otherwise under the given context.
                        Context application = context.getApplicationContext();
                        if (application != null) {
                            setDelegate = application;
                        } else {
                            setDelegate = context;
                        }

                        SharedPreferences config = setDelegate.getSharedPreferences("com.google.firebase.messaging", 0);
                        SharedPreferences.Editor editor = config.edit();
                        // The flag is saved before the delegate is changed, so it stays recorded
                        // even if a later step throws.
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

                        // Enabling always sets the delegate. Disabling clears it only when Play
                        // services currently holds it, so any other delegate is left in place.
                        if (flag) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    }
                } finally {
                    // Completed with null on every path, including a uid mismatch or an exception,
                    // so callers waiting on the task always finish. trySetResult does nothing if
                    // the task is already complete.
                    taskCompletionSource.trySetResult(null);
                }

                break;
            }
        }
    }
}

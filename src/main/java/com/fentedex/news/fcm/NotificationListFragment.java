/*
 * Shows the stored push notifications in a list, behind a state view for the loading, empty and
 * error cases. onCreateView builds the state view, and onViewCreated attaches the adapter and
 * starts the first load. loadData runs again on reload or after certain activity results. Each
 * load has NotificationLoader read the table and then replaces the adapter data, while a second
 * query trims the table once it holds more than 60 rows.
 */
package com.fentedex.news.fcm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.adapter.NotificationListAdapter;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.NotificationBean;
import com.fentedex.news.data.NotificationDao;
import com.galviza.britenex.R;

import app.device.CommonUtils;

import loadstate.AdapterBuilderHolder;

import java.util.ArrayList;
import java.util.List;

import app.more.state.LoadingState;

import io.reactivex.Observable;

import app.push.NotificationUtils;

import io.reactivex.functions.Consumer;

import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;

import app.util9.NetworkUtils;
import app.util9.ResponseTransformer;
import app.util9.SchedulerTransformer;

public class NotificationListFragment extends Fragment {
    public static final int defaultType = 0;
    public loadstate.LoadManager stateView;
    public NotificationListAdapter adapter;
    /**
     * Written only by loadData: it is cleared at the start of each load, refilled from the
     * loader's result, then copied into the adapter.
     */
    public List<NotificationBean> notifications = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 999 reloads only when system notifications are now enabled, and also turns on
        // the app's own flag. Request 998 reloads only when the app flag is already on. Any other
        // code does nothing.
        if (requestCode == 999 && NotificationUtils.isNotificationEnabled(getContext())) {
            CommonUtils.setNotificationOn(true);
            loadData();
            return;
        }

        if (requestCode == 998 && CommonUtils.isNotificationOn()) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_notification_list, container, false);
        AdapterBuilderHolder.AdapterBuilder adapterBuilder = new AdapterBuilderHolder.AdapterBuilder();
        adapterBuilder.states.add(new LoadingState());
        adapterBuilder.states.add(new NoContentItemBinder(0, R.string.no_related_content, 0));
        // The placeholder text is chosen once, from connectivity at the moment the view is
        // created, and does not change if the network state changes later.
        adapterBuilder.states.add(new PlaceholderItemBinder(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.withdraw_error3 : R.string.check_connection_try));
        adapterBuilder.defaultState = LoadingState.class;
        // The onReload callback reruns loadData, so a retry does not need the fragment to be
        // recreated.
        stateView = adapterBuilder.build().bind(view, new app.ui.reload.ReloadableView.ReloadListener() {
            @Override
            public void onReload(View v) {
                loadData();
            }
        });
        return stateView.layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final RecyclerView recyclerView = view.findViewById(R.id.rv_notification_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before loadData runs, because the result callback writes into
        // adapter.notifications.
        recyclerView.setAdapter(adapter = new NotificationListAdapter(getActivity(), this));
        loadData();
    }

    @SuppressLint("CheckResult")
    public final void loadData() {
        stateView.layout.c(LoadingState.class);
        // Clearing first stops repeated loads from stacking duplicates, since each result is
        // appended with addAll.
        notifications.clear();
        final NotificationDao notificationDao = DBManager.getInstance(BaseApp.getAppContext()).notificationDao();
        Observable.<List<NotificationBean>>create(emitter ->
                        new NotificationLoader(this, notificationDao, emitter).loadNotifications())
                .compose(ResponseTransformer.transformer)
                .subscribe(new Consumer<List<NotificationBean>>() {

                    @Override
                    public void accept(List<NotificationBean> notificationBeans) throws Exception {
                        if (notificationBeans.isEmpty()) {
                            stateView.layout.c(NoContentItemBinder.class);
                        } else {
                            // The loader puts its type -1 prompt at index 0, so the last item is
                            // -1 when the prompt is the only entry; otherwise a type -2 item is
                            // appended. For example, a prompt plus three rows becomes five items,
                            // while a lone prompt stays one item.
                            if (notificationBeans.get(notificationBeans.size() - 1).type != -1) {
                                NotificationBean bean = new NotificationBean();
                                bean.type = -2;
                                notificationBeans.add(bean);
                            }
                            stateView.showContent();
                            notifications.addAll(notificationBeans);
                            if (notifications != null) {
                                adapter.notifications.clear();
                                adapter.notifications.addAll(notifications);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        Observable.<Integer>create(emitter -> {
                    emitter.onNext(notificationDao.getRecentDataCount());
                    emitter.onComplete();
                })
                .compose(SchedulerTransformer.transformer)
                .subscribe(new Consumer<Integer>() {

                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Trim old notifications once the table grows too large
                        if (integer > 60) {
                            // A count of exactly 60 leaves the table alone; 61 or more calls
                            // deleteOffset30.
                            DBManager.getInstance(BaseApp.getAppContext()).notificationDao().deleteOffset30();
                        }
                    }
                });
    }

    /**
     * Empty marker interface, implemented by NotificationLoader.
     */
    public interface NotificationSource {
    }
}

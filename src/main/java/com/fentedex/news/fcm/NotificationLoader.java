/*
 * Reads the stored notifications for NotificationListFragment.loadData, which creates one loader
 * per load and gives it the DAO and the emitter. loadNotifications wraps each row in a
 * NotificationBean and adds a prompt item when notifications are off. It then emits the list
 * exactly once and completes.
 */
package com.fentedex.news.fcm;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.ListNotification;
import com.fentedex.news.data.NotificationBean;
import com.fentedex.news.data.NotificationDao;

import app.push.NotificationUtils;

import app.device.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

public class NotificationLoader implements NotificationListFragment.NotificationSource {
    public final NotificationListFragment fragment;
    public final NotificationDao pushntDao;
    public final ObservableEmitter emitter;

    public NotificationLoader(NotificationListFragment fragment, NotificationDao pushntDao, ObservableEmitter emitter) {
        this.fragment = fragment;
        this.pushntDao = pushntDao;
        this.emitter = emitter;
    }

    public void loadNotifications() {
        // A null or empty result gives an empty list, which still goes through the prompt check.
        List<ListNotification> originalData = pushntDao.getData();
        List<NotificationBean> list = new ArrayList<>();
        if (originalData != null && originalData.size() > 0) {
            for (int i = 0; i < originalData.size(); i++) {
                NotificationBean notificationBean = new NotificationBean();
                // Each bean keeps the row's type and holds the row itself as data, in the order
                // the DAO returns them.
                notificationBean.type = originalData.get(i).getType();
                notificationBean.data = originalData.get(i);
                list.add(notificationBean);
            }
        }
        this.getNotificationStatus(list);
        emitter.onNext(list);
        emitter.onComplete();
    }

    // Prepends a prompt item when notifications are disabled
    private void getNotificationStatus(List<NotificationBean> notificationBeans) {
        // Either check failing adds the type -1 item at index 0; for example, system notifications
        // on but the app flag off still adds it.
        if (!NotificationUtils.isNotificationEnabled(BaseApp.getAppContext()) || !CommonUtils.isNotificationOn()) {
            NotificationBean notificationBean = new NotificationBean();
            notificationBean.type = -1;
            notificationBeans.add(0, notificationBean);
        }
    }

}

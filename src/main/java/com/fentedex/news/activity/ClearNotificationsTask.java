/*
 * Deletes every stored notification row through DBManager's notification DAO on the thread that
 * runs it; the MainActivity argument is ignored.
 */
package com.fentedex.news.activity;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.DBManager;

public class ClearNotificationsTask implements Runnable {

    public ClearNotificationsTask(MainActivity activity) {
        super();
    }

    @Override
    public void run() {
        final int appFlag = App.defaultFlag;
        DBManager
                .getInstance(BaseApp.getAppContext())
                .notificationDao()
                .deleteAllItems();
    }
}

/*
 * Opens GetAddressActivity as a new task from the application context; FollowHelper posts it one
 * second after a non-topic follow, and the observer passed in is ignored.
 */
package com.fentedex.news.follow;

import android.content.Intent;

import com.fentedex.common.BaseApp;
import com.fentedex.news.fcm.GetAddressActivity;

import io.reactivex.Observer;

public class GetAddressJump implements Runnable{
    public GetAddressJump(Observer<?> observer) {}

    @Override
    public void run() {
        Intent intent = new Intent(BaseApp.getAppContext2(), GetAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getAppContext2().startActivity(intent);
    }
}

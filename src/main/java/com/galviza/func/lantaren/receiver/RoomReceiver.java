/*
 * Receives the back-to-room broadcast and brings the user back to the voice room. Nothing happens
 * when a session is running and a LantaRenActivity is already current. If a LantaRenActivity is
 * the current activity but the session flag is off, that activity class is started again with
 * NEW_TASK and SINGLE_TOP so the existing page is brought forward. Otherwise the room id extra is
 * turned into a router URI that opens the room page. Errors while starting are only logged.
 */
package com.galviza.func.lantaren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.core.ActivityTracker;
import app.util5.AppLanguage;

import com.netease.tech.uibus.UIRouter;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

/**
 * Description:收到指令，打开直播间页面
 *
 */
public class RoomReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with no action are ignored, so equals below is never called on null.
        if (action == null) return;
        if (action.equals("com.mole.melnorix.ACTION_BACK_TO_ROOM")) {
            if(ActivityTracker.getInstance().sessionStarted && ActivityTracker.getInstance().getCurrentActivity() instanceof LantaRenActivity){
                return;
            }
            try {
                if (ActivityTracker.getInstance().getCurrentActivity() != null && ActivityTracker.getInstance().getCurrentActivity() instanceof LantaRenActivity) {
                    Intent backIntent = new Intent(context, ActivityTracker.getInstance().getCurrentActivity().getClass());
                    backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(backIntent);
                } else {
                    // -1 marks a missing extra; in that case nothing is opened.
                    long roomId = intent.getLongExtra("EXTRA_ROOM_ID", -1);
                    if (roomId != -1) {
                        //路由进入房间
                        UIRouter router = AppLanguage.instance.getUiBusService();
                        if (router != null) {
                            // checkPermission=false is passed as a query parameter of the route.
                            String url = "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=" + roomId + "&checkPermission=false";
                            router.openUri(url, null);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("RoomReceiver", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }
    }
}

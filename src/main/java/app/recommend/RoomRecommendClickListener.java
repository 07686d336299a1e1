/*
 * Dialog button handler for a room recommendation. It starts LantaRenActivity for the held room
 * with source "recommend", reports room_recommend_click with the room id, then dismisses the
 * dialog.
 */
package app.recommend;

import android.content.DialogInterface;

import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import model.RoomRecommend;

public final class RoomRecommendClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final RoomRecommend room;

    public RoomRecommendClickListener(MainActivity activity, RoomRecommend room) {
        this.activity = activity;
        this.room = room;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LantaRenActivity.Companion.startByRoomId(activity, room.getRoomId(), "recommend");
        new ReportBuilder()
                .eventName("room_recommend_click")
                .itemId(String.valueOf(room.getRoomId()))
                .send();
        // A null dialog is accepted. The room is started and reported either way, and only a
        // non-null dialog is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * A tap on an audio room card enters the room. Taps closer than two seconds
 * apart are dropped.
 */
package app.audioroom;

import android.view.View;

import com.fentedex.news.britenex.AudioRoomCardViewHolder;

public class RoomClickListener implements View.OnClickListener {
    public final AudioRoomCardViewHolder holder;

    public RoomClickListener(AudioRoomCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (AudioRoomCardViewHolder.checkClickInterval(holder)) {
            AudioRoomCardViewHolder.openRoom(holder);
        }
    }
}

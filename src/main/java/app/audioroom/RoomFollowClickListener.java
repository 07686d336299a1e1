/*
 * A tap on the button of an audio room card's live row enters the room. Taps closer than two seconds
 * apart are dropped.
 */
package app.audioroom;

import android.view.View;

import com.fentedex.news.britenex.AudioRoomCardViewHolder;

public class RoomFollowClickListener implements View.OnClickListener {
    public final AudioRoomCardViewHolder holder;

    public RoomFollowClickListener(AudioRoomCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (AudioRoomCardViewHolder.checkClickInterval(holder)) {
            AudioRoomCardViewHolder.openRoom(holder);
        }
    }
}

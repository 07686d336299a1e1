/*
 * A tap on the host row of an audio room card opens the host's profile. Taps closer than two seconds
 * apart are dropped.
 */
package app.audioroom;

import android.view.View;

import com.fentedex.news.britenex.AudioRoomCardViewHolder;

public class AuthorClickListener implements View.OnClickListener {
    public final AudioRoomCardViewHolder holder;

    public AuthorClickListener(AudioRoomCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (AudioRoomCardViewHolder.checkClickInterval(holder)) {
            AudioRoomCardViewHolder.openHomeowner(holder);
        }
    }
}

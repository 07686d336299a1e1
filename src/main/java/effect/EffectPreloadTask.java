/*
 * Posted once the room's seats are laid out: loads the room theme's background into Glide's
 * cache, so that a theme change or a return to the room shows it at once.
 */
package effect;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.galviza.func.lantaren.data.RoomInfo;

public final class EffectPreloadTask implements Runnable {
    public final RoomInfo roomInfo;
    public final Activity activity;

    public EffectPreloadTask(RoomInfo roomInfo, Activity activity) {
        this.roomInfo = roomInfo;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed() || roomInfo.theme == null) {
            return;
        }
        String background = roomInfo.theme.backgroundImage;
        if (!TextUtils.isEmpty(background)) {
            Glide.with(activity).load(background).preload();
        }
    }
}

/*
 * The home screen's volume watcher (app.player.AudioVolumeMonitor) under the names the home screen
 * uses: receiver is the registered VolumeReceiver, which mutes or unmutes the players when the
 * music stream's volume reaches or leaves zero.
 */
package media;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.player.AudioVolumeMonitor;

public class VolumeChangeObserver extends AudioVolumeMonitor {
    public BroadcastReceiver receiver;

    public VolumeChangeObserver(Context context) {
        super(context);
    }

    public class VolumeReceiver extends VolumeChangeReceiver {

        public VolumeReceiver(Object marker) {
        }
    }
}

/*
 * Player view contract that also accepts an Android Surface to render onto.
 */
package player.alpha;

import android.view.Surface;

public interface SurfacePlayerView extends PlayerView2 {

  void setSurface(Surface surface);
}

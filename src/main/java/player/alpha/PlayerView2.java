/*
 * Contract for a player view: register a media listener, attach, detach, stop, release.
 */
package player.alpha;

import android.view.ViewGroup;

import view.scale.MediaRequest;

public interface PlayerView2 {

  void setListener(MediaRequest mediaRequest);

  void attachTo(ViewGroup container);

  void detachFrom(ViewGroup container);

  void stop();

  void release();
}

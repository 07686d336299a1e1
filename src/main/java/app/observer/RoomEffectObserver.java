/*
 * Reacts to two observed values on the room effect fragment, with observerKind chosen at
 * construction. Kind 0 uses a change only as a trigger to mount the game fragment. Any other kind
 * shows or hides the music switch from a state integer.
 */
package app.observer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.britenex.R;

import app.gameconfig.GameConfigManager;
import model.GameConfig;

public final class RoomEffectObserver implements Observer {

    public final int observerKind;
    public final RoomEffectFragment roomEffectFragment;

    public RoomEffectObserver(RoomEffectFragment fragment, int observerKind) {
        this.observerKind = observerKind;
        roomEffectFragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (observerKind) {
            case 0: {
                // The observed value is ignored; only GameConfigManager's current config decides
                // whether the game fragment is mounted.
                GameConfig config = GameConfigManager.gameConfig;
                if (config != null && config.getRoom()) {
                    try {
                        // commitAllowingStateLoss lets the replace go through even after the
                        // fragment's state has been saved; any exception is swallowed and leaves
                        // the container as it was.
                        roomEffectFragment.getChildFragmentManager().beginTransaction()
                                .replace(R.id.game_container, roomEffectFragment.getGameListFragment()).commitAllowingStateLoss();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                return;
            }
            default: {
                Integer state = (Integer) value;
                View musicSwitch = roomEffectFragment.getBinding().ivMusicSwitch;
                // -1 hides the switch with GONE (8); every other value, null included, makes it
                // VISIBLE (0).
                musicSwitch.setVisibility(state != null && state.intValue() == -1 ? 8 : 0);
                return;
            }
        }
    }
}

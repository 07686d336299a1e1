/*
 * Receives the id of the item tapped in a room seat's popup menu (take seat, profile, stand up,
 * switch, lock or unlock ...); PopMenuClickListener and VoiceSeatPopMenuListener pass it on.
 */
package app.lantaren.jobs;

public interface PopMenuItemListener {
    void onMenuClick(int menuId);
}

/*
 * A player view's gesture part (swipes for seek, volume and brightness), which the player views
 * take through setGestureComponent; none of them holds one yet.
 */
package gesture;

public interface GestureComponent {
}

/*
 * The floating-room switch: on while the user lets a room keep playing in a floating window
 * outside the room screen; closed once the user has dismissed it for this session. Off until
 * set.
 */
package featureswitch;

public final class AppSwitch {
    public static volatile boolean on;
    public static volatile boolean closed;

    private AppSwitch() {
    }

    public static boolean isOn() {
        return on;
    }
}

/*
 * Holds an enabled flag that is set only when the constructor receives 1.
 */
package app.lantaren;

public class Toggle {

    public static Toggle instance;
    public boolean enabled;

    public Toggle(int data) {
        if (data != 1) {
            return;
        }
        enabled = true;
    }
}

/*
 * Exposes only whether the host activity is finishing.
 */
package app.video;

public interface ActivityStateProvider {
    boolean isFinishing();
}

/*
 * Single-method contract for objects that can be asked to refresh.
 */
package app.follow.ui;

public interface Refreshable {
    void refresh();
}

/*
 * The podcast category screen as its presenter knows it (the presenter reaches the screen's views
 * through the activity itself).
 */
package app.podcast.ui;

public interface CategoryViewContract {
}

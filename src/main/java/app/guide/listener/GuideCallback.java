/*
 * Marks a guide overlay as watched by its host: a GuideController with a listener advances to the
 * next page when one is dismissed.
 */
package app.guide.listener;

public interface GuideCallback {
}

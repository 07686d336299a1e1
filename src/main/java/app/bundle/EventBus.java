/*
 * Common base of the zip model's header and record classes (zip.model); it holds no state.
 */
package app.bundle;

public class EventBus {
}

/*
 * Empty EventBus subclass in the zip model package; it adds no state or behavior.
 */
package zip.model;

import app.bundle.EventBus;

public class ConcurrentStore extends EventBus {
}

/*
 * Holds the component that a deferred provider delivers, once it is there (null until then).
 */
package components;

import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder {
    public final AtomicReference<Component> reference = new AtomicReference<>();
}

/*
 * What the keep-alive manager starts: the service class, and the handler told when the screen
 * turns on or off.
 */
package app.keepalive.core;

public final class KeepAliveSettings {
    public final Class<?> serviceClass;
    public final Object screenHandler;

    public KeepAliveSettings(Class<?> serviceClass, Object screenHandler) {
        this.serviceClass = serviceClass;
        this.screenHandler = screenHandler;
    }
}

/*
 * Static helper with registration and notification entry points for ResultListener callbacks.
 */
package app.favorite;

public final class ListenerHelper{

    // No-op.
    public static void registerListener(ResultListener resultListener){
    }

    // No-op.
    public static void notifyListener(ResultListener resultListener, Object result){
    }

}

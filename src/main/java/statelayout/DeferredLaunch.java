/*
 * Runnable that, when run, asks the host MessageBuilder to apply the placeholder class it was
 * given at construction.
 */
package statelayout;

public class DeferredLaunch implements Runnable {
    public final MessageBuilder host;
    public final Class targetClass;

    public DeferredLaunch(MessageBuilder host, Class targetClass) {
        this.host = host;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        host.applyPlaceholder(targetClass);
    }
}

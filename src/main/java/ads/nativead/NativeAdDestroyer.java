/*
 * Destroys a splash ad loader once its screen is gone.
 */
package ads.nativead;

public final class NativeAdDestroyer implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdDestroyer(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.destroy();
    }
}

/*
 * An AdCallbacks.ShowListener that does nothing on its own (a stand-in of the ad SDK's adapter):
 * loaders override onShow with their own show handling.
 */
package core;

public class AdCallbackAdapter implements AdCallbacks.ShowListener {
    @Override
    public void onShow(Object ad) {
    }
}

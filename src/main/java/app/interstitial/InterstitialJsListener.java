/*
 * Sets the holder's requestFailed flag when the page script reports a visible image failing, so
 * the finished page reports error 9013.
 */
package app.interstitial;

import app.webview.InterstitialWebView;

public class InterstitialJsListener implements InterstitialWebView.ErrorListener {
    public final InterstitialAdHolder owner;

    public InterstitialJsListener(InterstitialAdHolder owner){
        this.owner = owner;
    }
    
    @Override
    public void onLoadError() {
        owner.requestFailed = true;
    }
}

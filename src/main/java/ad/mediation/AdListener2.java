/*
 * Callbacks that AdEventDispatcher forwards to the app after each ad lifecycle event.
 */
package ad.mediation;

public interface AdListener2 {
  void onAdLoadFailed();

  void onAdLoaded();

  void onAdShown();

  void onAdShowFailed(AdError2 error);

  void onAdDismissed();

  void onClick();

  void onClose();
}

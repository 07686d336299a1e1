/*
 * Stand-in for Google Mobile Ads (the served 19.0.1 lacks this API and the newer versions serve no API classes), which no registry serves.
 */
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventInterstitialListener {}

/*
 * Stand-in for the Hisavana ad SDK, which no registry serves.
 */
package com.cloud.hisavana.sdk.common.activity;

public class TAdInterstitialActivity extends androidx.appcompat.app.AppCompatActivity {
    public void trackEvent(String p0, Object p1) {
    }

    public static Object admContent;
}

/*
 * Keeps a token string in the preferences of VuidManager's storage and mirrors it into the
 * static VuidManager.vToken. Saving also records the current time under a separate key, and
 * loading refreshes the static field from the preferences. getVuid gives the device id the token
 * belongs to.
 */
package session;

import app.VuidManager;

import android.content.SharedPreferences;

public abstract class TokenStore {
    public void saveToken(String token) {
        VuidManager manager = VuidManager.INSTANCE;
        VuidManager.vToken = token;
        SharedPreferences prefs = manager.getStorage().preferences;
        // When the storage has no preferences both writes are skipped, but the static field has
        // already been updated.
        if (prefs != null) {
            prefs.edit().putString("vTokenInfo", token).apply();
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences prefs2 = manager.getStorage().preferences;
        if (prefs2 != null) {
            prefs2.edit().putLong("vTokenTime", currentTimeMillis).apply();
        }
    }

    public String loadToken() {
        SharedPreferences prefs = VuidManager.INSTANCE.getStorage().preferences;
        String str = "";
        String token;
        if (prefs == null) {
            token = "";
        } else {
            token = prefs.getString("vTokenInfo", "");
        }
        // The empty-string fallback applies only to the static field; the raw value is what gets
        // returned.
        VuidManager.vToken = token != null ? token : str;
        return token;
    }

    /** The device's vuid: the one held in memory, else the one saved in VuidManager's storage. */
    public String getVuid() {
        String vuid = VuidManager.vuid;
        return vuid != null && vuid.length() > 0 ? vuid : VuidManager.INSTANCE.getLastVuid();
    }
}

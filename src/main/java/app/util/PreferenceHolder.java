/*
 * The news preference files of app.util9.PrefsCache under the name its caller uses.
 */
package app.util;

public final class PreferenceHolder extends app.util9.PrefsCache {
}

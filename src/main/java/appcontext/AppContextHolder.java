/*
 * The context of a plug-in: its own APK's context (apkContext) and the context it works in.
 */
package appcontext;

import android.content.Context;

public class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;
    public Context apkContext;
}

/*
 * What the verification web screens ask of the app: the Application, and opening a link in a new
 * ActionActivity web screen.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.galviza.framework.base.FwApp;

public final class AppHelper {

    public static final AppHelper INSTANCE = new AppHelper();

    public Application getApplication() {
        return FwApp.application;
    }

    public void openLink(Context context, String url) {
        Intent intent = new Intent(context, ActionActivity.class);
        intent.putExtra("web_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

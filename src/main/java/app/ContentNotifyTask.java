/*
 * Runs one of three deferred actions on a context and a string, chosen by mode. Mode 0 opens
 * ActionActivity with the string as its web_url extra. Mode 1 sends the string to the app's
 * content provider as the selection of a query on the onPushReceived path. Any other mode does the
 * same on the onNewToken path and then logs an analytics event with the string as token. Provider
 * errors are caught and dropped in both query paths.
 */
package app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.fentedex.news.provider.MainProvider;
import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ContentNotifyTask implements Runnable {

    public final Context context;

    public final String url;

    public final int mode;

    /**
     * Only 0 and 1 get their own branch in run. Every other value, negative ones included, takes
     * the new token path.
     */
    public ContentNotifyTask(Context context, String str, int i) {
        this.mode = i;
        this.context = context;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                String str = this.url;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(str, "$webUrl");
                Objects.requireNonNull(ActionActivity.Companion);
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("web_url", str);
                // Only a context that is not an Activity gets the extra intent flag; from an
                // Activity the intent starts as built.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return;
            }
            case 1: {
                Context context = this.context;
                String str = this.url;
                try {
                    Uri parse = Uri.parse("content://" + MainProvider.getAuthority(context) + "/onPushReceived");
                    ContentResolver contentResolver = context.getContentResolver();
                    // Nothing is read from the result. The query exists to pass the string to the
                    // provider, and the cursor is closed when one comes back.
                    Cursor query = contentResolver.query(parse, null, str, null, null);
                    if (query != null)
                        query.close();
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                Context context = this.context;
                String str = this.url;
                try {
                    Uri parse = Uri.parse("content://" + MainProvider.getAuthority(context) + "/onNewToken");
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor query = contentResolver.query(parse, null, str, null, null);

                    Bundle bundle = new Bundle();
                    bundle.putString("token", str);

                    // Logging comes after the query, so a query that throws skips the event as
                    // well.
                    FirebaseAnalytics.getInstance(context).logEvent("on_new_token_in_core", bundle);

                    if (query != null)
                        query.close();
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}

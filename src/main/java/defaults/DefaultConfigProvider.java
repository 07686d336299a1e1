/*
 * The sample server's settings: its pages (the upload page that "/" forwards to, en.html or
 * ar.html) are served from the app's assets folder "web".
 */
package defaults;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

public final class DefaultConfigProvider implements WebConfig {
    @Override
    public void onConfig(Context context, Delegate delegate) {
        delegate.addWebsite(new AssetsWebsite(context, "/web"));
    }
}

/*
 * Stand-in: the Hisavana ad SDK's offline resource store (not served) under the code's name: where
 * an ad resource downloaded from a url lies on the device (pages under offline_html, other
 * resources under offline_res, in the app's storage folder, named from the url).
 */
package ads.request;

import java.io.File;

import app.storage.FileUtils;
import app.storage.ResourceNames;
import core.AppContext;

public final class AdBeanConverter {
    private AdBeanConverter() {
    }

    public static String getLocalPath(String url, boolean html) {
        return FileUtils.getStorageDir(AppContext.get()) + File.separator + (html ? "offline_html" : "offline_res")
                + File.separator + ResourceNames.fromUrl(url);
    }
}

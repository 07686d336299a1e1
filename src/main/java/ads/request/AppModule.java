/*
 * The body of an ad request: the impression bean as JSON.
 */
package ads.request;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.google.gson.Gson;

public final class AppModule {
    private AppModule() {
    }

    public static String buildRequestParams(AdxImpBean impressionBean) {
        return new Gson().toJson(impressionBean);
    }
}

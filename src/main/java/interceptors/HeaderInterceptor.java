/*
 * Adds the app's identity to every news API request: the signed-in account's token as
 * Authorization (none while signed out; TokenAuthenticator refreshes it on a 401), and the
 * device id, app version, package, country and language of the reader.
 */
package interceptors;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;

import java.io.IOException;

import app.country.CountryManager;
import app.device.ClientIds;
import app.support.AppInfo;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = AccountHelper.getInstance().getUserToken();
        if (!TextUtils.isEmpty(token) && chain.request().header("Authorization") == null) {
            builder.header("Authorization", token);
        }
        header(builder, "deviceId", ClientIds.getInstallationId());
        header(builder, "appVersionName", AppInfo.getVersionName(BaseApp.getAppContext2()));
        header(builder, "appVersionCode", String.valueOf(AppInfo.getVersionCode(BaseApp.getAppContext2())));
        header(builder, "packageName", BaseApp.getAppContext2().getPackageName());
        header(builder, "country", CountryManager.getCountry());
        header(builder, "language", CountryManager.getLanguage());
        return chain.proceed(builder.build());
    }

    private static void header(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}

/*
 * Records the news API's server failures: a response with a 5xx code is logged as the
 * "api_server_error" event with its path and code; the response itself goes on unchanged.
 */
package interceptors;

import java.io.IOException;

import com.fentedex.common.report.AnalyticsReporter;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() >= 500) {
            AnalyticsReporter.logEvent3("api_server_error", "path", chain.request().url().encodedPath(),
                    "code", response.code());
        }
        return response;
    }
}

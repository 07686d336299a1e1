/*
 * Stand-in: the vuid SDK's request sender (com.cloud.tmc.vuid, not served) under the code's names;
 * it sends through the SDK's one HTTP client, api.ApiClient.
 */
package analytics;

import java.util.Map;

import api.ApiClient;
import network.ResponseCallback;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    public static final class AnalyticsSender {
        public static final AnalyticsSender instance = new AnalyticsSender();

        private AnalyticsSender() {
        }

        public <T> void send(String endpoint, Map<String, String> headers, Object tag, Map<String, ?> params, ResponseCallback<T> callback) {
            ApiClient.Companion.client.post(endpoint, headers, tag, params, callback);
        }
    }
}

/*
 * Builds the requests that the app's log and push uploads send: createRequest gives the request for
 * url with body, sent encrypted or plain.
 */
package remote;

import app.bundle.ApiRequest;

public final class HttpClient {

    private HttpClient() {
    }

    public static ApiRequest createRequest(String url, String body, boolean encrypted) {
        return new ApiRequest(url, body, encrypted);
    }
}

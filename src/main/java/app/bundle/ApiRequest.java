/*
 * A POST request to one of the app's services, not yet sent: its address, its body and whether
 * the body goes out encrypted.
 */
package app.bundle;

public class ApiRequest {
    public final String url;
    public final String body;
    public final boolean encrypted;

    public ApiRequest(String url, String body, boolean encrypted) {
        this.url = url;
        this.body = body;
        this.encrypted = encrypted;
    }
}

/*
 * The HTTP request methods, each with the name HttpURLConnection takes (value).
 */
package http3;

public enum HttpMethod {
    GET("GET"), POST("POST"), PUT("PUT"), PATCH("PATCH"), DELETE("DELETE"), HEAD("HEAD");

    public final String value;

    HttpMethod(String value) {
        this.value = value;
    }
}

/*
 * The response that a route's handler writes: AndServer's response, handed on unchanged.
 */
package http;

import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseWrapper;

public class CacheResponse extends ResponseWrapper {
    public CacheResponse(HttpResponse response) {
        super(response);
    }
}

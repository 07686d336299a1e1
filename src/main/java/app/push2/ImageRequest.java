/*
 * Carries one image URL, the callback to notify with the result, and the message's notification
 * type for the request layer.
 */
package app.push2;

import request.BaseRequest;

public class ImageRequest extends BaseRequest {
    public final String imageUrl;
    public final ImageCallback callback;
    public final int requestType;

    public ImageRequest(String imageUrl, ImageCallback callback, int requestType) {
        this.imageUrl = imageUrl;
        this.callback = callback;
        this.requestType = requestType;
    }
}

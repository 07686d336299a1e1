/*
 * The Glide request options that list images load with when nothing special is asked for.
 */
package app.config3;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions {
    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions();
}

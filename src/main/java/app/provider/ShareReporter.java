/*
 * Contract for recording analytics events and shares, with an optional extra string on shares, and
 * for sharing a Post from a Context.
 */
package app.provider;

import android.content.Context;

import com.fentedex.common.data.Post;

public interface ShareReporter {

    void trackEvent(String action, String actionName, String value);

    void trackShare(Context context, String action, String value1, int value2, String source);

    void trackShareWithExtra(Context context, String action, String value1, int value2, String source, String extra);

    void sharePost(Context context, Post post);
}

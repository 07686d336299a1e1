/*
 * Each helper takes a listener plus one callback's arguments and ignores them all, so calling it
 * leaves the listener untouched.
 */
package detail;

import java.util.List;

// No-op default callbacks for DetailListener.
public final class DetailNotifyKt {
    public static void notifyFailed(DetailListener listener) {}

    public static void notifyVideosLoaded(DetailListener listener, Object video, Object videoItems, List errorCodes) {}

    public static void notifyCommentsLoaded(DetailListener listener, Object commentItems, Object postCommentItems) {}
}

/*
 * Receives each latched pair's combined results, or onFailed when the pair's last call fails. A
 * listener overrides only the callbacks it needs; the others are DetailNotifyKt's no-ops.
 */
package detail;

import java.util.List;

public interface DetailListener<P, T> {
    default void onCommentsLoaded(P commentItems, T postCommentItems) {
        DetailNotifyKt.notifyCommentsLoaded(this, commentItems, postCommentItems);
    }

    default void onVideosLoaded(P video, T videoItems, List<Integer> errorCodes) {
        DetailNotifyKt.notifyVideosLoaded(this, video, videoItems, errorCodes);
    }

    default void onFailed() {
        DetailNotifyKt.notifyFailed(this);
    }
}

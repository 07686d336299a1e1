/*
 * Receives each latched pair's combined results, or onFailed when the pair's last call fails.
 */
package detail;

import java.util.List;

public interface DetailListener<P, T> {
    void onCommentsLoaded(P commentItems, T postCommentItems);
    void onVideosLoaded(P video, T videoItems, List<Integer> errorCodes);
    void onFailed();
}

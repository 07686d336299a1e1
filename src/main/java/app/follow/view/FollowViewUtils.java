/*
 * Holds static helpers that take a FollowView along with follow counts.
 */
package app.follow.view;

public final class FollowViewUtils {
    public static void updateFollowState(FollowView view, long followId, long rawStatus, int fansCount) {  }
    
    public static void setLabelCount(FollowView view, int count) {  }
}

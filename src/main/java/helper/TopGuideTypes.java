/*
 * The profile header's compact guide states in click order: 1 (own profile: post) is 0, 2 (not
 * followed: follow) is 1, 3 (followed: message) is 2; any other state is -1.
 */
package helper;

public final class TopGuideTypes {
    private TopGuideTypes() {
    }

    public static int ordinal(int topGuideState) {
        return topGuideState >= 1 && topGuideState <= 3 ? topGuideState - 1 : -1;
    }
}

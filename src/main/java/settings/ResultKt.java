/*
 * Session values that the full-screen video holder puts in its video quality report: the count
 * of recommended videos held for this session (starts at 0 with each process).
 */
package settings;

public final class ResultKt {
    public static int recommendCount;

    private ResultKt() {
    }

    public static int getRecommendCount() {
        return recommendCount;
    }
}

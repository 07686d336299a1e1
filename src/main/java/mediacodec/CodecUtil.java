/*
 * ExoPlayer's decoder ranking under the name the code gives it (MediaCodecUtil keeps its own
 * private): a ScoreProvider rates one candidate for a format, higher first, -1 when the query
 * fails.
 */
package mediacodec;

public final class CodecUtil {
    private CodecUtil() {
    }

    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}

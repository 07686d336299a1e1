/*
 * Gives every load error the -9223372036854775807L exclusion value, a minimum retry count of 10
 * and a fixed 1000 ms retry delay; the controller argument is not stored.
 */
package player;

import java.io.IOException;

import loading.LoadErrorPolicy;

/**
 * Load error policy with a fixed retry count and a one-second retry delay.
 */
public class RetryPolicy implements LoadErrorPolicy {
    public RetryPolicy(VideoPlayerController controller) {

    }

    @Override
    public long getExclusionDurationMs(int i, long l, IOException e, int i2) {
        return -9223372036854775807L;
    }

    @Override
    public int getMinimumRetryCount(int i) {
        return 10;
    }

    @Override
    public long getRetryDelayMs(int i, long l, IOException e, int i2) {
        return 1000;
    }
}

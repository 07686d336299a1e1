/*
 * Random draws: hit(p) is true with probability p (0 never, 1 and more always).
 */
package helper;

import java.util.concurrent.ThreadLocalRandom;

public final class ProbabilityUtils {
    private ProbabilityUtils() {
    }

    public static boolean hit(float probability) {
        return ThreadLocalRandom.current().nextFloat() < probability;
    }
}

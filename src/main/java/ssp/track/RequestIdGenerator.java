/*
 * Builds request ids by joining a shared atomic counter, the current epoch milliseconds and a
 * random six-digit number from 100000 to 999999.
 */
package ssp.track;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestIdGenerator {

    public static final AtomicInteger sequence = new AtomicInteger();

    public static String generateId() {
        return String.valueOf(sequence.incrementAndGet()) + String.valueOf(System.currentTimeMillis()) + String.valueOf((int) ((Math.random() * 9 + 1) * 100000));

    }
}

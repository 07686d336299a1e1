/*
 * Builds a request id by passing three strings to f_2.a: a process-wide counter, a random number
 * and the current time in milliseconds.
 */
package app.storage;

import android.support.v4.media.f_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The counter starts at 0, so the first id uses "1". The random part ranges from 100000 to 999999:
 * Math.random() returning 0.5 gives (4.5 + 1) × 100000 = 550000.
 */
public class RequestIdGenerator {
    // Atomic counter to ensure thread safety
    public static AtomicInteger counter = new AtomicInteger();

    // Method to generate a unique request ID
    public static String generateRequestId() {
        // Step 1: Get and increment the counter
        String counterValue = String.valueOf(counter.incrementAndGet());
        // Step 2: Generate a random 6-digit number
        String randomPart = String.valueOf((int) ((Math.random() * 9.0 + 1.0) * 100000.0));
        // Step 3: Get the current timestamp in milliseconds
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Step 4: Combine all parts to form the request ID
        return f_2.a(counterValue, timestamp, randomPart);
    }
}

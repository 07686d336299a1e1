package su;

import it.CoroutineTask;
import it.ListenerAdapter;
import it.Subscription;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Convenience methods for testing conditions deemed vital to the logical integrity of the program.
 */
public class Preconditions2 {

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws IllegalArgumentException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, String parameterName) {
    if (reference == null) {
      throw new IllegalArgumentException(androidx.appcompat.view.a_2.a(parameterName, " may not be null"));
    }
    return reference;
  }

  /**
   * Ensure the given integer is not negative
   *
   * @param integerValue integer to check
   * @param parameterName name of the parameter being checked
   * @return the valid integer
   * @throws IllegalArgumentException if the integer is negative
   */
  public static int checkNonNegative(int integerValue, String parameterName) {
    if (integerValue < 0) {
      throw new IllegalArgumentException(androidx.appcompat.view.a_2.a(parameterName, " may not be negative"));
    }
    return integerValue;
  }

  /**
   * Ensure the given long is not negative
   *
   * @param longValue long to check
   * @param parameterName name of the parameter being checked
   * @return the valid long
   * @throws IllegalArgumentException if the long is negative
   */
  public static long checkNonNegativeLong(long longValue, String parameterName) {
    if (longValue < 0L) {
      throw new IllegalArgumentException(androidx.appcompat.view.a_2.a(parameterName, " may not be negative"));
    }
    return longValue;
  }

  /**
   * Ensure the given integer is positive and not zero
   *
   * @param integerValue integer to check
   * @param parameterName name of the parameter being checked
   * @return the valid integer
   * @throws IllegalArgumentException if the integer is negative or zero
   */
  public static int checkPositive(int integerValue, String parameterName) {
    if (integerValue <= 0) {
      throw new IllegalArgumentException(androidx.appcompat.view.a_2.a(parameterName, " may not be negative or zero"));
    }
    return integerValue;
  }

  /**
   * Creates a new subscription without a parent; the arguments are not used.
   */
  public static Subscription createSubscription(CoroutineTask parent, int mask, Object marker) {
    return new ListenerAdapter(null);
  }

  public static void cancelJob(CoroutineContext coroutineContext,
      CancellationException cause, int mask, Object marker) {
    int defaultValue = CoroutineTask.DEFAULT_VALUE;
    Job job = coroutineContext.get(Job.Key);
    if (job != null) {
      job.cancel(null);
    }
  }

  public static final void ensureActive(CoroutineContext coroutineContext) {
    int defaultValue = CoroutineTask.DEFAULT_VALUE;
    Job job = coroutineContext.get(Job.Key);
    if (job != null) {
      if (!job.isActive()) {
        throw job.getCancellationException();
      }
    }
  }
}

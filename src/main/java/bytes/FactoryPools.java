/*
 * Wraps a Pool so that acquire always yields an object. When the wrapped pool is empty, a new
 * KeyGenerator.DigestHolder is built around a fresh SHA-256 MessageDigest. Objects that are
 * Verifiable must report a non-null verifier on both acquire and release, and release hands the
 * instance back to the wrapped pool.
 */
package bytes;

import android.util.Log;

import digest.KeyGenerator;
import digest.ObjectVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/** Pool wrappers that fill an empty pool with new SHA-256 digest holders. */
public final class FactoryPools {
  private static final String TAG = "FactoryPools";

  /** Factory passed to a {@link FactoryPool}. */
  public interface Factory<T> {

  }

  /** Resetter passed to a {@link FactoryPool}. */
  public interface Resetter<T> {}

  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {};

  public interface Verifiable {
    ObjectVerifier getVerifier();
  }

  public static final class FactoryPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        // The factory must be a non-null KeyGenerator.DigestFactory, or the cast or null check
        // throws before anything is created; the factory itself is not called.
        Objects.requireNonNull((KeyGenerator.DigestFactory) factory);
        try {
          result = (T) new KeyGenerator.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
          // A platform without SHA-256 makes acquire fail with an unchecked exception rather than
          // return null.
          throw new RuntimeException(e);
        }
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          new StringBuilder().append("Created new ").append(result.getClass());
        }
      }

      if (result instanceof Verifiable) {
        Objects.requireNonNull(((Verifiable) result).getVerifier());
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Verifiable) {
        Objects.requireNonNull(((Verifiable) instance).getVerifier());
      }
      Objects.requireNonNull(resetter);
      // The result is the wrapped pool's answer, false when it refused the instance.
      return pool.release(instance);
    }
  }
}

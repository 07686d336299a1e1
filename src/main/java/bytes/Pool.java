package bytes;

/**
 * An interface for a resource pool that allows the {@link
 * Pool#acquire()}/{@link #release(Object)} pattern.
 */
public interface Pool<T> {

  /**
   * Returns an instance from the pool if available or null if the pool is empty.
   */
  T acquire();

  /**
   * Adds the given instance to the pool if there is room or drops it if the pool has been
   * completely filled. Returns {@code true} if the instance was added to the pool.
   */
  boolean release(T instance);
}

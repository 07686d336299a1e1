/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire returns the most
 * recently released one, and every access goes through the shared lock object.
 */
package bytes;

/**
 * A pool of a fixed size that refuses to accept duplicate
 * elements.
 */
public class BoundedPool<T> implements Pool {
  public int size;
  public final Object[] elements;
  public final Object lock;

  /**
   * Constructor
   *
   * @param maxPoolSize The maximum pool size.
   * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
   */
  public BoundedPool(int maxPoolSize) {
    if (maxPoolSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    lock = new Object();
    elements = new Object[maxPoolSize];
  }

  @Override
  public T acquire() {
    synchronized (lock) {
      if (size > 0) {
        final int lastPooledIndex = size - 1;
        T instance = (T) elements[lastPooledIndex];
        elements[lastPooledIndex] = null;
        size--;
        return instance;
      }
    }
    return null;
  }

  @Override
  public boolean release(Object instance) {
    synchronized (lock) {
      // Duplicates are found by identity, not equals: releasing the same object twice throws,
      // while an equal but distinct object is accepted.
      if (contains(instance)) {
        throw new IllegalStateException("Already in the pool!");
      }
      // With a maximum of 2, releasing a and b succeeds, releasing c returns false and drops it,
      // and the next acquire gives b.
      if (size < elements.length) {
        elements[size] = instance;
        size++;
        return true;
      }
    }
    return false;
  }

  /**
   * Scans only the first size slots and takes no lock itself; release calls it while holding the
   * lock.
   */
  public final boolean contains(Object instance) {
    for (int i = 0; i < size; i++) {
      if (elements[i] == instance) {
        return true;
      }
    }
    return false;
  }
}

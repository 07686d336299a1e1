/*
 * Wraps a provider so its value is created at most once, on the first get(), using double-checked
 * locking on volatile fields. After that the cached value is returned without taking the lock.
 */
package app.lanvetro;

public final class LazySingletonProvider<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {

	public static final Object UNINITIALIZED = new Object();

	public volatile Object value = UNINITIALIZED;
	public volatile javax.inject.Provider<T> delegate;

	public LazySingletonProvider(javax.inject.Provider<T> delegate) {
		this.delegate = delegate;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		Object result = value;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = value;
				if (result == UNINITIALIZED) {
					result = delegate.get();
					// value is read again because delegate.get() may re-enter get() on the same
					// thread, since the lock is reentrant, and store a result first.
					assertSameResult(value, result);
					value = result;
					// Dropping the delegate is harmless: value is no longer UNINITIALIZED, even
					// when null was returned, so the delegate is never called again.
					delegate = null;
				}
			}
		}
		return (T) result;
	}

    // Fails when a recursive call already stored a different instance.
    public static Object assertSameResult(Object firstResult, Object secondResult) {
        if (firstResult != UNINITIALIZED && firstResult != secondResult) {
            final StringBuilder message = new StringBuilder(
                    "Scoped provider was invoked recursively returning different results: "
            );
            message.append(firstResult).append(" & ").append(secondResult).append(".");
            message.append(" This is likely due to a circular dependency.");
            throw new IllegalStateException(message.toString());
        }
        return secondResult;
    }
}

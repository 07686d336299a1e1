/*
 * Provider that returns the same instance given at construction on every get().
 */
package app.lanvetro;

public final class InstanceProvider<T> implements javax.inject.Provider, dagger.Lazy<T> {

	public final T instance;

	public InstanceProvider(T instance) {
		this.instance = instance;
	}

	@Override
	public T get() {
		return instance;
	}
}

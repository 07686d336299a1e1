/*
 * Minimal holder for a possibly null value: of maps null to an empty instance, and get returns the
 * value or throws NoSuchElementException.
 */
package perf;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class Optional<T> {
    public final T value;

    public Optional() {
        this.value = null;
    }

    public static <T> Optional<T> of(T t) {
        if (t == null) {
            return new Optional<>();
        }
        return new Optional<>(t);
    }

    public T get() {
        T t = this.value;
        if (t != null) {
            return t;
        }
        throw new NoSuchElementException("No value present");
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public Optional(T t) {
        // Unlike of, this constructor rejects null with a NullPointerException.
        Objects.requireNonNull(t, "value for optional is empty.");
        this.value = t;
    }
}

/*
 * Value object wrapping a non-null encoding name. Two instances are equal exactly when their names
 * are equal, and the hash and string form are derived from the name alone.
 */
package app.event2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 编码名称
 */
public final class Encoding {

    public final String name;

    /**
     * @throws NullPointerException Throw when {@code name} is {@code null}
     */
    public Encoding(@NonNull String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) object;
        return name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // For the name "a", whose hash is 97, this gives 1000003 ^ 97 = 999970.
        return 1000003 ^ name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + "\"}";
    }
}

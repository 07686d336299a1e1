/*
 * An immutable key made of a name, version, timeout and timestamp, compared field by field in
 * equals.
 */
package app.util;

import java.util.Objects;

public final class RequestKey {

    public final String name;

    public final int version;

    public final int timeoutSeconds;

    public final long timestamp;

    public RequestKey(String name, int version, int timeoutSeconds, long timestamp, int unused) {
        this.name = name;
        this.version = version;
        // Timeouts below 600 are raised to 600, so 30 becomes 600 while 900 stays 900.
        this.timeoutSeconds = timeoutSeconds < 600 ? 600 : timeoutSeconds;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof RequestKey)) {
            return false;
        }
        RequestKey key = (RequestKey) other;
        // name is dereferenced on the receiver, so it must not be null there; a null name on the
        // argument just compares unequal.
        return (name.equals(key.name)) && (version == key.version) &&
                (timeoutSeconds == key.timeoutSeconds) && (timestamp == key.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version, timeoutSeconds, timestamp);
    }
}

/*
 * Event2 implementation that carries a required payload and a priority but never a code. Event2.of
 * builds it with the default priority.
 */
package app.event2;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class PayloadEvent<T> extends Event2<T> {
    public final T payload;
    public final Priority priority;

    // The code argument is ignored; events of this type carry no code.
    public PayloadEvent(@Nullable Integer code, T payload, Priority priority) {
        // A null payload throws NullPointerException here, which is how Event2.of rejects null.
        Objects.requireNonNull(payload, "Null payload");

        this.payload = payload;
        this.priority = priority;
    }

    @Override
    @Nullable
    public Integer code() {
        return null;
    }

    @Override
    public T payload() {
        return payload;
    }

    @Override
    public Priority priority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Event2 with a null code, an equal payload and an equal priority counts as equal, not
        // only another PayloadEvent.
        if (o instanceof Event2) {
            Event2<?> that = (Event2<?>)o;
            return (that.code() == null
                    && this.payload.equals(that.payload())
                    && this.priority.equals(that.priority()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // The second multiply mixes in no field, so every instance starts from the same constant
        // before the payload and priority hashes are folded in with the 1000003 multiplier.
        h$ *= 1000003;
        h$ *= 1000003;
        h$ ^= this.payload.hashCode();
        h$ *= 1000003;
        h$ ^= this.priority.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=null, "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }
}

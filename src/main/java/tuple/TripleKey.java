/*
 * Value key of three nullable strings with matching equals and hashCode.
 */
package tuple;

import java.util.Objects;

public class TripleKey {

    /**
     * The fields are public and mutable, so changing one while the key sits in a hash collection
     * breaks lookups.
     */
    public String first, second, third;

    @Override
    public boolean equals(Object _rhs) {
        if (this == _rhs) {
            return true;
        }
        if (_rhs == null || TripleKey.class != _rhs.getClass()) {
            return false;
        }
        TripleKey rhs = (TripleKey) _rhs;
        return Objects.equals(first, rhs.first) && Objects.equals(second, rhs.second) && Objects.equals(third, rhs.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }


}

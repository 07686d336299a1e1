/*
 * One step of a data class's hashCode: step(value, hash, multiplier) adds the value's hash to the
 * hash so far and multiplies the sum, as the next field expects.
 */
package unnamed;

public final class HashSteps {

    private HashSteps() {
    }

    public static int step(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}

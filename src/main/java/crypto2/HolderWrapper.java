/*
 * Holds one TextHolder reference, fixed at construction and possibly null.
 */
package crypto2;

public class HolderWrapper {

    public final TextHolder holder;

    public HolderWrapper(TextHolder holder) {
        this.holder = holder;
    }
}

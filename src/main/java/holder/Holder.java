/*
 * A holder of items; an Item is one of its entries.
 */
package holder;

public final class Holder {
    private Holder() {
    }

    public static final class Item {
    }
}

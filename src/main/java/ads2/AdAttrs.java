/*
 * Exposes one shared int array, attrs, holding a single entry.
 */
package ads2;

public final class AdAttrs {
    public static final int[] attrs = {2130969112};
}

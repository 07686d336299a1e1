/*
 * Holds Element objects keyed by int, in a SparseArray created once.
 */
package elements;

import android.util.SparseArray;

public class ElementCache {

    public final SparseArray<Element> elements;

    public ElementCache() {
        elements = new SparseArray<>();
    }
}

/*
 * Mutable holder pairing a name with a count and a list of integer ids.
 */
package elements;

import java.util.List;

public class ElementBinding {

    public String name;
    public int count;
    public List<Integer> ids;

    public ElementBinding(String name, int count, List<Integer> ids) {
        this.name = name;
        this.ids = ids;
        this.count = count;
    }
}

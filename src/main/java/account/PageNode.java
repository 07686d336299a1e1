/*
 * Plain page entry; the one-argument constructor leaves id at zero and label null.
 */
package account;

public class PageNode {

    public int id;
    public String name;
    public String label;

    public PageNode(String name) {
        this.name = name;
    }

    public PageNode(int id, String name, String label) {
        this.id = id;
        this.name = name;
        this.label = label;
    }
}

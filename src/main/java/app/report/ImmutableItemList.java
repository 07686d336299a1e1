/*
 * A list read from a crash report that can't be changed afterwards.
 */
package app.report;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ImmutableItemList<E> extends AbstractList<E> {
    private final List<E> items;

    public ImmutableItemList(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

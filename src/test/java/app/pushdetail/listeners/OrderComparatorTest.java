package app.pushdetail.listeners;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.newsdetail.ValueHolder;

public class OrderComparatorTest {

    private static ValueHolder<String> holder(int position, String value) {
        ValueHolder<String> holder = new ValueHolder<>();
        holder.position = position;
        holder.value = value;
        return holder;
    }

    /** The push news detail page publishes its rows in this order (header first, comments last). */
    @Test
    public void detailRowsSortByTheirPosition() {
        List<ValueHolder<String>> rows = new ArrayList<>();
        rows.add(holder(7, "comment"));
        rows.add(holder(0, "header"));
        rows.add(holder(9, "empty"));
        rows.add(holder(2, "source"));

        Collections.sort(rows, OrderComparator.byBeanOrder);

        assertEquals("header", rows.get(0).value);
        assertEquals("source", rows.get(1).value);
        assertEquals("comment", rows.get(2).value);
        assertEquals("empty", rows.get(3).value);
    }
}

/*
 * Orders ValueHolder beans by their position field. (The file-name ordering that the class also
 * merged is the crash-report library's own, which nothing in the app builds; it is left to that
 * library.)
 */
package app.pushdetail.listeners;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;


import kotlin.jvm.internal.Intrinsics;

import app.newsdetail.ValueHolder;

public final class OrderComparator implements Comparator {
    public static final OrderComparator byBeanOrder = new OrderComparator(0);

    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object firstBean, Object secondBean) {
        switch (kind) {
            default:
                ValueHolder firstHolder = (ValueHolder) firstBean;
                ValueHolder secondHolder = (ValueHolder) secondBean;
                Intrinsics.checkNotNullParameter(firstHolder, "firstBean");
                Intrinsics.checkNotNullParameter(secondHolder, "secondBean");
                // Ascending by position: for example, positions 6 and 7 give -1, so the first
                // holder sorts earlier.
                return firstHolder.position - secondHolder.position;
        }
    }
}

/*
 * Supplies two orderings through one comparator class, chosen by a kind code: kind 0 orders
 * ValueHolder beans by their position field, and any other kind orders files by a fixed-length
 * prefix of their names.
 */
package app.pushdetail.listeners;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import filecache.CacheConfig;

import app.bundle.Intrinsics;

import app.newsdetail.ValueHolder;

public final class OrderComparator implements Comparator {
    public static final OrderComparator byFileName = new OrderComparator(1);
    public static final OrderComparator byBeanOrder = new OrderComparator(0);

    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object firstBean, Object secondBean) {
        switch (kind) {
            case 0:
                ValueHolder firstHolder = (ValueHolder) firstBean;
                ValueHolder secondHolder = (ValueHolder) secondBean;
                Intrinsics.checkNotNullParameter(firstHolder, "firstBean");
                Intrinsics.checkNotNullParameter(secondHolder, "secondBean");
                // Ascending by position: for example, positions 6 and 7 give -1, so the first
                // holder sorts earlier.
                return firstHolder.position - secondHolder.position;
            default:
                // Files are ordered by the leading part of their names.
                File firstFile = (File) firstBean;
                File secondFile = (File) secondBean;
                Charset charset = CacheConfig.charset;
                String firstName = firstFile.getName();
                int prefixLength = CacheConfig.prefixLength;
                // Both names must be at least CacheConfig.prefixLength characters long, or
                // substring throws; characters after the prefix never affect the order, so names
                // that share the prefix compare equal.
                return firstName.substring(0, prefixLength).compareTo(secondFile.getName().substring(0, prefixLength));
        }
    }
}

/*
 * The item of a list counted from its end: a(list, -1) is the last one.
 */
package androidx.appcompat.view.menu;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static Object a(List list, int fromEnd) {
        return list.get(list.size() + fromEnd);
    }
}

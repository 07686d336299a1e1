/*
 * Gives a page an id of its own: its class name with the identity of this instance, so two screens
 * of one class have different ids.
 */
package tracking;

import account.PageReferable;

public final class PageIdHelper {

    private PageIdHelper() {
    }

    public static String getPageId(PageReferable page) {
        return page.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}

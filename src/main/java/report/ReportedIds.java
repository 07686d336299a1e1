/*
 * The ids whose exposure was already reported in this session, so each is reported once; the home
 * screen clears them when it is destroyed.
 */
package report;

import java.util.HashSet;
import java.util.Set;

public final class ReportedIds {
    public static final Set<String> ids = new HashSet<>();

    private ReportedIds() {
    }
}

/*
 * Exposure of a feed's rows (the ViewReportable rows on screen, and the cards of a row that is
 * itself a list). check() starts the visible period of every row now on screen (after a refresh
 * the rows count as shown from now); resetExposure() sends each on-screen row's exposure so far
 * and starts its count again, or, with stop, leaves it stopped.
 */
package exposure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.report.view.ViewReportable;

public final class ExposureHelper {

    public void check(RecyclerView recyclerView) {
        for (ViewReportable row : visibleRows(recyclerView)) {
            row.onReportableAttached();
        }
    }

    public void resetExposure(RecyclerView recyclerView, boolean stop) {
        for (ViewReportable row : visibleRows(recyclerView)) {
            row.setReportActive(false);
            if (!stop) {
                row.setReportActive(true);
            }
        }
    }

    private static List<ViewReportable> visibleRows(RecyclerView recyclerView) {
        List<ViewReportable> rows = new ArrayList<>();
        if (recyclerView == null) {
            return rows;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof ViewReportable) {
                rows.add((ViewReportable) child);
            } else if (child instanceof RecyclerView) {
                RecyclerView nested = (RecyclerView) child;
                for (int j = 0; j < nested.getChildCount(); j++) {
                    if (nested.getChildAt(j) instanceof ViewReportable) {
                        rows.add((ViewReportable) nested.getChildAt(j));
                    }
                }
            }
        }
        return rows;
    }
}

/*
 * Chains the item ID, action and referral source onto a builder the caller supplies, builds the
 * report and sends it through AnalyticsReporter in one call.
 */
package app.callback3;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

/**
 * Helper class for reporting item actions.
 */
public final class ItemActionReporter {

    /**
     * Reports an item action.
     *
     * @param builder the report builder
     * @param itemId the item ID
     * @param action the action performed
     * @param refer the referral source
     */
    public static void reportItemAction(Report.Builder builder, String itemId, String action, String refer) {
        AnalyticsReporter.report(builder.itemId(itemId).action(action).refer(refer).build());
    }
}

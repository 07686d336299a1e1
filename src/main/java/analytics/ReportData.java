/*
 * Holds one analytics report as plain public fields, filled once from a ReportBuilder and later
 * read field by field, for example by ReportUploader, or printed for logging.
 */
package analytics;

import com.galviza.audiolive.common.report.ReportBuilder;

public class ReportData {

    public String eventName;
    public String itemId;
    public String label;
    public String refer;
    public String actionParam;
    public String extra;
    public String extra1;
    public String extra2;
    public String extra3;
    public long abTest;

    /**
     * Copies each builder field at construction, so later changes to the builder do not reach this
     * report; the fields themselves stay public and writable.
     */
    public ReportData(ReportBuilder builder) {
        this.eventName = builder.eventName;
        this.itemId = builder.itemId;
        this.label = builder.label;
        this.refer = builder.refer;
        this.actionParam = builder.actionParam;
        this.extra = builder.extra;
        this.extra1 = builder.extra1;
        this.extra2 = builder.extra2;
        this.extra3 = builder.extra3;
        this.abTest = builder.abTest;
    }

    @Override
    public String toString() {
        // Lists label after actionParam rather than in field order, and prints abTest without
        // quotes because it is a long.
        return "Report{" +
                "eventName='" + eventName + '\'' +
                ", itemId='" + itemId + '\'' +
                ", refer='" + refer + '\'' +
                ", actionParam='" + actionParam + '\'' +
                ", label='" + label + '\'' +
                ", extra='" + extra + '\'' +
                ", extra1='" + extra1 + '\'' +
                ", extra2='" + extra2 + '\'' +
                ", extra3='" + extra3 + '\'' +
                ", abTest=" + abTest +
                '}';
    }
}

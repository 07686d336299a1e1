/*
 * Holds three text fields, ar, en and report, read by Gson, with value equality, a hash and a
 * readable form.
 */
package model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BuilderEnds;
import unnamed.BuilderStarts;
import unnamed.HashSteps;

public final class FeedbackOption {
    @SerializedName("ar")
    private final String ar;
    @SerializedName("en")
    private final String en;
    @SerializedName("report")
    private final String report;

    /**
     * Every field starts as the empty string, so when Gson builds the object through this
     * constructor, a key missing from the JSON leaves a non-null value; the checks on literals
     * never throw.
     */
    public FeedbackOption() {
        Intrinsics.checkNotNullParameter("", "ar");
        Intrinsics.checkNotNullParameter("", "en");
        Intrinsics.checkNotNullParameter("", "report");
        this.ar = "";
        this.en = "";
        this.report = "";
    }

    public final String getAr() {
        return this.ar;
    }

    public final String getEn() {
        return this.en;
    }

    public final String getReport() {
        return this.report;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackOption)) {
            return false;
        }
        FeedbackOption feedbackOption = (FeedbackOption) obj;
        // Equal only when all three fields match pairwise, so two options differing only in report
        // are different.
        return Intrinsics.areEqual(this.ar, feedbackOption.ar) && Intrinsics.areEqual(this.en, feedbackOption.en) && Intrinsics.areEqual(this.report, feedbackOption.report);
    }

    public int hashCode() {
        // ar's hash is multiplied by 31 and passed with en to HashSteps.step, and report's hash is
        // added to that result, so the hash draws on the same three fields as equals.
        return this.report.hashCode() + HashSteps.step(this.en, this.ar.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder sb = BuilderStarts.start("FeedbackOption(ar=");
        sb.append(this.ar);
        sb.append(", en=");
        sb.append(this.en);
        sb.append(", report=");
        return BuilderEnds.finish(sb, this.report, ')');
    }
}

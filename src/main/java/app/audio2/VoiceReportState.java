/*
 * Process-wide mutable statics: a flag for whether reporting is in progress and the current
 * ReportSession.
 */
package app.audio2;

import reactive.ReportSession;

public final class VoiceReportState {

    public static boolean isReporting;
    public static ReportSession reportSession;
}

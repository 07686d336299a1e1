/*
 * A crash report together with the id of the session it belongs to, as the report sender passes
 * it on once written.
 */
package app.crash;

public class SessionReport {
    public final Object report;
    public final String sessionId;

    public SessionReport(Object report, String sessionId) {
        this.report = report;
        this.sessionId = sessionId;
    }
}

/*
 * Whether the app's own analytics stay off: they do while the debug screen has switched the app to
 * the test server, so test sessions never reach the statistics.
 */
package report;

import app.gameconfig.ServerConfig;

public final class ReportConfig {

    private ReportConfig() {
    }

    public static boolean isReportingDisabled() {
        return ServerConfig.testMode;
    }
}

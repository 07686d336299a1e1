/*
 * The one startup job of the process (see StartupJob), so that a new main screen does not start
 * another.
 */
package helper;

import kotlinx.coroutines.Job;

public final class StartupJobHolder {
    public static Job job;

    private StartupJobHolder() {
    }
}

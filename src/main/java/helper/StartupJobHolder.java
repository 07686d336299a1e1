/*
 * The one startup job of the process (see StartupJob), so that a new main screen does not start
 * another.
 */
package helper;

import it.j1_2;

public final class StartupJobHolder {
    public static j1_2 job;

    private StartupJobHolder() {
    }
}

/*
 * Runnable that, when run, copies one boolean into the global AppContext debug flag and the
 * logger's verbose option.
 */
package app.task2;

import app.util3.Logger2;
import core.AppContext;

public final class FlagSetTask implements Runnable
{
	public final boolean enabled;

	public FlagSetTask(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void run()
	{
		AppContext.debugMode = enabled;
		Logger2.state.options.verbose = enabled;
	}
}

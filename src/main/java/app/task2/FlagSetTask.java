/*
 * Runnable that, when run, copies one boolean into the global AppContext active flag and the
 * logger's verbose option.
 */
package app.task2;

import app.util3.Logger2;
import vi.AppContext;

public final class FlagSetTask implements Runnable
{
	public final boolean enabled;

	public FlagSetTask(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void run()
	{
		AppContext.active = enabled;
		Logger2.state.options.verbose = enabled;
	}
}

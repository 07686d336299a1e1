/*
 * Updates the floating ball when a download ends, with the branch picked by kind. Kind 0 advances
 * the shared queue, or empties it and hides the ball. Kind 1 shows the done icon, and any other
 * kind shows the error icon, both on a green progress ring.
 */
package app.download.floatball;

import com.galviza.britenex.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class UiUpdateRunnable implements Runnable {

	public final int kind;

	public final FloatBallManager controller;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				FloatBallManager controller = this.controller;
				CopyOnWriteArrayList<String> taskUrlList = FloatBallManager.taskUrlList;
				// With [a, b] the head a is removed and b is observed next; with one entry or
				// none, both the map and the list are emptied instead.
				if (taskUrlList.size() > 1) {
					String url = taskUrlList.get(0);
					controller.removeTask(url);
					controller.refreshFloatView();
				} else {
					FloatBallManager.taskMap.clear();
					taskUrlList.clear();
					// hide the ball
					controller.getFloatView().setBallVisibility(4);
				}
				return;
			}

			case 1: {
				FloatBallManager controller = this.controller;
				controller.getFloatView().getBinding().progressView.setProgColor(R.color.text_green);
				controller.getFloatView().getBinding().ivStatus.setImageResource(R.drawable.ic_download_float_done);
				return;
			}

			default: {
				FloatBallManager controller = this.controller;
				controller.getFloatView().getBinding().progressView.setProgColor(R.color.text_green);
				controller.getFloatView().getBinding().ivStatus.setImageResource(R.drawable.ic_download_float_error);
				return;
			}
		}
	}

	public UiUpdateRunnable(FloatBallManager manager, int n) {
		this.kind = n;
		this.controller = manager;
		return;
	}
}

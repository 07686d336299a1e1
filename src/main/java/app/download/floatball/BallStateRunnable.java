/*
 * Updates the ball's state on the manager's views. Kind 0 refreshes the ball through updateBall.
 * Any other kind paints the progress ring watermelon and shows the error icon.
 */
package app.download.floatball;

import com.galviza.britenex.R;

public final class BallStateRunnable implements Runnable {

	public final int kind;

	public final FloatBallManager controller;

	public BallStateRunnable(FloatBallManager manager, int n) {
		this.kind = n;
		this.controller = manager;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				FloatBallManager controller = this.controller;
				controller.updateBadgeCount();
				return;
			}

			default: {
				FloatBallManager controller = this.controller;
				controller.getFloatView().getBinding().progressView.setProgColor(R.color.watermelon);
				controller.getFloatView().getBinding().ivStatus.setImageResource(R.drawable.ic_download_float_error);
				return;
			}
		}
	}
}

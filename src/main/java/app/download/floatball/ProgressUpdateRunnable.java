/*
 * Shows download progress on the ball: a green ring, the downloading icon and the percentage done.
 */
package app.download.floatball;

import com.galviza.britenex.R;

public final class ProgressUpdateRunnable implements Runnable {

	public final FloatBallManager controller;

	public final long total;

	public final long downloaded;

	public ProgressUpdateRunnable(FloatBallManager manager, long l, long l2) {
		this.controller = manager;
		this.total = l;
		this.downloaded = l2;
	}

	@Override
	public final void run() {
		FloatBallManager controller = this.controller;
		long total = this.total;
		long downloaded = this.downloaded;
		controller.getFloatView().getBinding().progressView.setProgColor(R.color.text_green);
		controller.getFloatView().getBinding().ivStatus.setImageResource(R.drawable.ic_download_float_down);
		// The percentage comes from integer division, so 50 of 200 gives 25; when total is 0 or
		// less, total itself is passed on, so 0 stays 0.
		long progress = total > 0L ? downloaded * 100 / total : total;
		controller.getFloatView().getBinding().progressView.setProgress((int) progress);
	}
}

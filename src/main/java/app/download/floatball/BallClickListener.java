/*
 * Handles a tap on the floating ball, but only while the ball layout is shown. It opens the
 * download center, tagging the launch as coming from the ball. It then prunes queued urls that
 * DownloadTaskManager no longer knows, and either hides the ball or makes sure the new head is
 * being observed.
 */
package app.download.floatball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.news.download.common.DownloadCenterActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import download.DownloadTask;
import app.task3.DownloadTaskManager;
import floatview.FloatBallView;
import floatview.OnBallClickListener;

public final class BallClickListener implements OnBallClickListener {

	public final FloatBallManager controller;

	public final FragmentActivity activity;

	public BallClickListener(FloatBallManager controller, FragmentActivity activity) {
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onClick(FloatBallView ballView) {
		View clBall = this.controller.getFloatView().getBinding().clBall;
		// View.VISIBLE is 0, so taps on a hidden or gone ball do nothing.
		if (clBall.getVisibility() == 0 ? true : false) {
			Activity activity = this.activity;
			Intent intent = new Intent(activity, DownloadCenterActivity.class);
			intent.putExtra("EXTRA_FROM", "float_ball");
			activity.startActivity(intent);
			// drop queued urls whose task no longer exists, walking from the end
			int i = FloatBallManager.taskUrlList.size() - 1;
			if (i >= 0) {
				do {
					// The next index is taken before any removal. Walking downward leaves the
					// lower, unvisited indices in place even if an entry is removed: [a, b, c]
					// with only b missing keeps c, removes b, then checks a.
					int previous = i - 1;
					DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
					Context context = BaseApp.getAppContext();
					DownloadTaskManager manager = companion.getInstance(context);
					CopyOnWriteArrayList<String> taskUrlList = FloatBallManager.taskUrlList;
					String url = taskUrlList.get(i);
					if (manager.getTaskByUrl(url) == null) {
						if (i == 0) {
							Context context2 = BaseApp.getAppContext();
							DownloadTaskManager manager2 = companion.getInstance(context2);
							DownloadTask firstTask = manager2.getTaskByUrl(taskUrlList.get(0));
							if (null != firstTask) {
								firstTask.removeCallback(this.controller.progressCallback);
							}
							// Dropping the head clears the downloading flag, so the check after the
							// loop starts observation on the new head.
							this.controller.downloading = false;
						}
						this.controller.removeTask(taskUrlList.get(i));
					}
					if (previous < 0) {
						break;
					}
					i = previous;
				} while (true);
			}
			// An empty queue hides the ball; otherwise observation restarts only if it is not
			// already running.
			if (FloatBallManager.taskUrlList.size() == 0) {
				this.controller.getFloatView().setBallVisibility(4);
				return;
			}
			if (!this.controller.downloading) {
				this.controller.refreshFloatView();
				return;
			}
			return;
		}
		return;
	}
}

/*
 * Runs queue changes for the floating download ball against the static taskUrlList and taskMap
 * shared through FloatBallManager. The constructor used picks the branch. The kind 0 branch
 * enqueues a task. The other branch refreshes the ball and drops the task unless it is at the
 * head. Observation of progress is tied to the head entry, so the head is handled apart from the
 * rest. A CopyOnWriteArrayList lets several of these runnables read and change the list without
 * failing mid-iteration.
 */
package app.download.floatball;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import download.DownloadTask;
import app.download2.DownloadUtils;

public final class TaskQueueRunnable implements Runnable {

	public final int kind;

	public final DownloadTask task;

	public final FloatBallManager controller;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				DownloadTask task = this.task;
				FloatBallManager controller = this.controller;
				// queue the url unless its status is "6" or it is already queued
				if (!Objects.equals(DownloadUtils.getCachedValue(task.url), "6")) {
					CopyOnWriteArrayList<String> taskUrlList = FloatBallManager.taskUrlList;
					if (!taskUrlList.contains(task.url)) {
						FloatBallManager.taskMap.put(task.url, task);
						taskUrlList.add(task.url);
						controller.updateBadgeCount();
						// Only a url added to an empty queue starts observation; later entries
						// wait until they reach the head.
						if (taskUrlList.size() == 1) {
							controller.refreshFloatView();
						}
						return;
					}
				}
				// Reached when the status is "6" or the url is already queued: the ball is
				// refreshed, and if this task is the head its observation is started again.
				controller.updateBadgeCount();
				CopyOnWriteArrayList<String> taskUrlList = FloatBallManager.taskUrlList;
				if (taskUrlList.size() > 0 && TextUtils.equals(task.url, taskUrlList.get(0))) {
					controller.refreshFloatView();
				}
				return;
			}

			default: {
				FloatBallManager controller = this.controller;
				DownloadTask task = this.task;
				controller.updateBadgeCount();
				CopyOnWriteArrayList<String> taskUrlList = FloatBallManager.taskUrlList;
				// the first task in the queue is left in place
				if (taskUrlList.size() > 0 && !Objects.equals(task.url, taskUrlList.get(0))) {
					controller.removeTask(task.url);
				}
				return;
			}
		}
	}

	/**
	 * Argument order decides the branch: (task, manager) enqueues, (manager, task) refreshes and
	 * drops.
	 */
	public TaskQueueRunnable(DownloadTask downloadTask, FloatBallManager manager) {
		this.kind = 0;
		this.task = downloadTask;
		this.controller = manager;
		return;
	}

	public TaskQueueRunnable(FloatBallManager manager, DownloadTask downloadTask) {
		this.kind = 1;
		this.controller = manager;
		this.task = downloadTask;
		return;
	}
}

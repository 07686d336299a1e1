/*
 * Bridges the download manager's task events to a DownloadCallback. Start and error are passed
 * straight on, byte counts are turned into a whole percent, and the reported file name triggers
 * unpacking of the archive, after which success or the unpack error is sent. On destroy the
 * listener detaches itself from the task found by its URL.
 */
package app.template;

import android.content.Context;

import com.fentedex.common.BaseApp;

import java.io.File;
import java.text.DecimalFormat;

import app.graphics.ZipUtils;
import app.task3.DownloadTaskListener;
import app.task3.DownloadTaskManager;
import download.DownloadTask;

public final class TemplateDownloadListener implements DownloadTaskListener {

  public final DownloadCallback callback;

  public final Context context;
  public final String url;

  public TemplateDownloadListener(DownloadCallback callback, Context context, String url) {
    this.callback = callback;
    this.context = context;
    this.url = url;
  }

  @Override
  public void onStart() {
    callback.onStart();
  }

  @Override
  public void onProgress(long current, long total, long speed) {
    DecimalFormat format = new DecimalFormat("0.00");
    // Fraction done: for example, 512 of 2048 bytes gives 0.25.
    double tempProgress = current * 1d / total;
    format.format(tempProgress);

    // Scaled and truncated, so 0.25 becomes 25 and 0.999 becomes 99.
    callback.onProgress((int) (tempProgress * 100));
  }

  @Override
  public void onFileName(String name) {
    File file = new File(name);

    // The downloaded archive is unpacked into the template directory
    Throwable exception = null;
    try {
      ZipUtils.unzip(file, ZipUtils.getTemplateDir(BaseApp.getAppContext()), true);
    } catch (Throwable e) {
      exception = e;
    }

    // Exactly one of success or error is sent; success carries the archive path, not the unpacked
    // directory.
    if (exception == null) {
      callback.onSuccess(name);
    }

    if (exception != null) {
      callback.onError(exception);
    }
  }

  @Override
  public void onError(Exception e) {
    e.printStackTrace();
    callback.onError(e);
  }

  @Override
  public void onDestroy() {
    // The task is looked up by URL, so this listener is removed from whichever task currently
    // holds that URL.
    DownloadTask task = DownloadTaskManager.Companion.getInstance(context).getTaskByUrl(url);
    if (task != null) {
      task.removeCallback(this);
    }
  }

  @Override
  public void onSpeed(long speed) {
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onStop() {
  }
}

/*
 * Receives the start, whole-percent progress, saved path or failure of one template download.
 */
package app.template;

public interface DownloadCallback {
  void onStart();
  void onSuccess(String savePath);
  void onError(Throwable e);
  void onProgress(int progress);
}

/*
 * The download center's view model, kept in the activity's store for the life of the screen; the
 * screen reads the downloads from DownloadTaskManager, so it holds no state of its own.
 */
package com.fentedex.news.download.common;

import androidx.lifecycle.ViewModel;

public class DownloadCenterViewModel extends ViewModel {
}

/*
 * Holder for a single ListVideo.
 */
package app.model;

import com.fentedex.news.data.ListVideo;

public class VideoHolder {
  public ListVideo video;
}

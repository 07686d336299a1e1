/*
 * Pairs a Comment with a selected flag that records its selection state.
 */
package app.model;

import com.fentedex.news.data.Comment;

public class CommentItem {
  public Comment comment;
  public boolean selected;
}

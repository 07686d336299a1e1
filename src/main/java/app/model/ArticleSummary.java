/*
 * Plain summary of an article: source, id, title, cover, top flag, an optional timestamp and
 * summary text.
 */
package app.model;

import com.fentedex.news.data.ArticleSource;

public class ArticleSummary {
  public ArticleSource source;
  public String articleId;
  public String title;
  public String coverUrl;
  public boolean isTop;
  public Long timestamp;
  public String summary;
}

/*
 * Plain bundle of the title, cover, date, summary and URL used to share content.
 */
package app.model;

public class ShareInfo {

  public String shareTitle;
  public String shareCover;
  public String shareDate;
  public String shareSummary;
  public String shareUrl;
}

/*
 * ArticleNavigator under the name that the repost rows open the original content by.
 */
package app.callback3;

public class ContentNavigator extends ArticleNavigator {
}

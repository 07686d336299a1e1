/*
 * A paged list screen that a search tab presenter drives: a HeadlineListView.
 */
package app.callback3;

public interface ListPageView extends HeadlineListView {
}

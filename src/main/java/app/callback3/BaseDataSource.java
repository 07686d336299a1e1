/*
 * Marker interface that adds no members to HeadlineListView.
 */
package app.callback3;

public interface BaseDataSource extends HeadlineListView {
}

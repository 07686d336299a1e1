/*
 * Screen contract for a paged template list: the first page replaces the list, later pages are
 * appended, and flags report whether refresh or load-more reached the end.
 */
package app.template;

import com.fentedex.common.data.template.TemplateItem;

import java.util.List;

public interface TemplateListView extends BaseView2 {
    void showTemplates(List<TemplateItem> templates);
    void showLoadError(Throwable e, boolean isLoadMore);
    void appendTemplates(List<TemplateItem> templates);
    void showLoadMoreFinished(boolean isEnd);
    void setRefreshComplete(boolean complete);

    /** Progress of a template action as the presenters post it (percent, action). */
    default void performAction(int progress, TemplateAction action) {
        onActionProgress(progress, action);
    }
}

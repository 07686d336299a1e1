/*
 * Leaner list screen contract with no end-of-list or refresh-complete signals;
 * TemplateLitePresenter drives it.
 */
package app.template;

import com.fentedex.common.data.template.TemplateItem;

import java.util.List;

public interface TemplateLoadView extends BaseView2 {

  void showTemplates(List<TemplateItem> templates);
  void showLoadError(Throwable e, boolean isLoadMore);
  void appendTemplates(List<TemplateItem> templates);

  /** Progress of a template action as the presenters post it (percent, action). */
  default void performAction(int progress, TemplateAction action) {
    onActionProgress(progress, action);
  }
}

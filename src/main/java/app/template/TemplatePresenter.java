/*
 * Presenter contract: reload from the start, fetch the next page, seed the list from outside, and
 * download one template.
 */
package app.template;

import com.fentedex.common.data.template.TemplateItem;

import java.util.List;

public interface TemplatePresenter {
  void refresh();
  void loadMore();
  void download(TemplateItem templateItem);
  void setTemplates(List<TemplateItem> templates);
}

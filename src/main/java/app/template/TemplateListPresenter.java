/*
 * Drives a paged template list screen and template downloads. refresh clears the list and cursor
 * and loads the first page, loadMore asks for the page after lastId, and setTemplates seeds both
 * from outside. Every non-empty page is appended to the shared templates list and moves lastId to
 * its last item, so loadMore continues from whatever list is held. Download events are handed to
 * AppUtilHolder.postMain as runnables built with this presenter.
 */
package app.template;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import app.util9.AppUtilHolder;

import app.dispatch5.TaskRunnable;
import app.ui.action.ViewActionRunnable;
import com.fentedex.news.football.activity.ActionRunnable;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TemplateListPresenter implements TemplatePresenter {

  public TemplateListView view;
  public TemplateRepository repository;
  public List<TemplateItem> templates;
  /**
   * Cursor for the next page; null requests the first page.
   */
  public String lastId;

  private int listGeneration;

  public TemplateListPresenter(TemplateListView mView) {
    this.view = mView;
    this.repository = new TemplateRepositoryImpl();
    this.templates = new ArrayList<>();
  }

  @Override
  public void refresh() {
    // Cleared before the request so the first page replaces, rather than extends, earlier items.
    this.templates.clear();
    this.lastId = null;
    listGeneration++;
    repository.loadTemplates(null, new ResultCallback<List<TemplateItem>>() {
      @Override
      public void onSuccess(List<TemplateItem> templateItems) {
        if (!templateItems.isEmpty()) {
          templates.addAll(templateItems);
          lastId = CollectionsKt.last(templates).getId();

          view.showTemplates(templates);
          // false means more pages may follow; an empty first page passes true instead.
          view.setRefreshComplete(false);
        } else {
          view.showTemplates(templates);
          view.setRefreshComplete(true);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.showLoadError(e, false);
      }
    });
  }

  @Override
  public void loadMore() {
    final int requestGeneration = listGeneration;
    repository.loadTemplates(lastId, new ResultCallback<List<TemplateItem>>() {
      @Override
      public void onSuccess(List<TemplateItem> templateItems) {
        if (requestGeneration != listGeneration) {
          return;
        }
        if (!templateItems.isEmpty()) {
          templates.addAll(templateItems);

          lastId = CollectionsKt.last(templates).getId();

          // Only the new page goes to the view, which already shows the earlier items.
          view.appendTemplates(templateItems);
          view.showLoadMoreFinished(false);
        } else {
          // An empty page signals the end of the list and leaves lastId unchanged.
          view.showLoadMoreFinished(true);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.showLoadError(e, true);
      }
    });
  }


  @Override
  public void setTemplates(List<TemplateItem> templates) {
    this.templates.clear();
    this.templates.addAll(templates);
    if (!templates.isEmpty()) {
      // Unlike refresh, an empty seed list keeps the previous lastId.
      lastId = CollectionsKt.last(this.templates).getId();
    }
  }

  @Override
  public void download(TemplateItem templateItem) {
    final String id = templateItem.getId();

    final String url = templateItem.getResourceDownloadUrl();

    // A blank download URL is reported as error code 500 and the repository is never called.
    if (StringsKt.isBlank(url)) {
      view.showError(500, "template[" + id + "] resourceDownloadUrl is not find", null);
      return;
    }

    repository.downloadTemplate(BaseApp.getAppContext(), id, url, new DownloadCallback() {

      @Override
      public void onSuccess(String pair) {
        // Code 200 with the template id tells the view the template is ready to open.
        AppUtilHolder.postMain(() -> view.showError(200, id, null));
      }

      @Override
      public void onError(Throwable e) {
        AppUtilHolder.postMain(new TaskRunnable(TemplateListPresenter.this, e));
      }

      @Override
      public void onProgress(int percent) {
        AppUtilHolder.postMain(new ActionRunnable(TemplateListPresenter.this, percent));
      }

      @Override
      public void onStart() {
        AppUtilHolder.postMain(new ViewActionRunnable(TemplateListPresenter.this));
      }
    });
  }
}

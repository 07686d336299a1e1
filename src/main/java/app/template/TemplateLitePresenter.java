/*
 * Follows the same paging and download flow as TemplateListPresenter, for a view without
 * end-of-list signals. refresh resets and loads the first page, loadMore fetches the page after
 * lastId and appends only non-empty pages, and setTemplates seeds the list and shows it at once.
 * lastId tracks the last held item, so loadMore continues where the held list ends. Download
 * events are handed to AppUtilHolder.postMain as runnables built with this presenter.
 */
package app.template;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import app.util9.AppUtilHolder;

import app.callbacks2.TaskRunner;
import app.webbridge.ConfigLoadTask;
import com.fentedex.news.football.activity.ActionRunnable;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TemplateLitePresenter implements TemplatePresenter {

  public TemplateLoadView view;
  public TemplateRepository repository;
  public List<TemplateItem> templates;
  public String lastId;

  public TemplateLitePresenter(TemplateLoadView mView) {
    this.view = mView;
    this.repository = new TemplateRepositoryImpl();
    this.templates = new ArrayList<>();
  }

  @Override
  public void refresh() {
    this.templates.clear();
    this.lastId = null;
    repository.loadTemplates(null, new ResultCallback<List<TemplateItem>>() {
      @Override
      public void onSuccess(List<TemplateItem> templateItems) {
        // The view is shown the list even when the first page is empty; lastId then stays null, so
        // loadMore asks for the first page again.
        templates.addAll(templateItems);
        view.showTemplates(templates);
        if (!templateItems.isEmpty()) {
          lastId = CollectionsKt.last(templates).getId();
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
    repository.loadTemplates(lastId, new ResultCallback<List<TemplateItem>>() {
      @Override
      public void onSuccess(List<TemplateItem> templateItems) {
        // An empty page is ignored and the view gets no end signal.
        if (!templateItems.isEmpty()) {
          templates.addAll(templateItems);

          lastId = CollectionsKt.last(templates).getId();

          view.appendTemplates(templateItems);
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
    // Unlike TemplateListPresenter, seeding also pushes the list to the view.
    view.showTemplates(this.templates);

    if (!templates.isEmpty()) {
      lastId = CollectionsKt.last(this.templates).getId();
    }
  }

  @Override
  public void download(TemplateItem templateItem) {
    final String id = templateItem.getId();

    final String url = templateItem.getResourceDownloadUrl();

    // A blank URL ends here with code 500 and the repository is never called.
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
        // Download errors go through ConfigLoadTask here, where TemplateListPresenter uses
        // TaskRunnable.
        AppUtilHolder.postMain(new ConfigLoadTask(TemplateLitePresenter.this, e));
      }

      @Override
      public void onProgress(int percent) {
        AppUtilHolder.postMain(new ActionRunnable(TemplateLitePresenter.this, percent));
      }

      @Override
      public void onStart() {
        AppUtilHolder.postMain(new TaskRunner(TemplateLitePresenter.this));
      }
    });
  }
}

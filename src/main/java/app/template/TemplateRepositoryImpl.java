/*
 * Fetches template pages from the API service and downloads template archives. A page request goes
 * through the response transformer and lands in a TemplateListCallback, which hands the items to
 * the caller. A download first checks whether the template is already unpacked on disk and, if so,
 * answers at once with that directory. Otherwise it queues a zip download whose
 * TemplateDownloadListener unpacks the archive and reports back through the same callback.
 */
package app.template;

import android.content.Context;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.template.TemplateItem;
import com.news.publication.net.ApiService;

import java.io.File;
import java.util.List;

import app.util9.ResponseTransformer;

import app.dispatch.ApiFactory;
import app.graphics.ZipUtils;
import app.task3.DownloadTaskManager;
import download.DownloadTask;

import kotlin.text.StringsKt;

public final class TemplateRepositoryImpl implements TemplateRepository {

  public final ApiService api = ApiFactory.create(ApiService.class);

  @Override
  public void loadTemplates(final String cursor, final ResultCallback<List<TemplateItem>> callback) {
    api.videoMakeTemplates(cursor)
            .compose(ResponseTransformer.transformer)
            .subscribe(new TemplateListCallback(callback, cursor));
  }

  @Override
  public void downloadTemplate(final Context context, final String id, String url, final DownloadCallback callback) {
    // An already unpacked template is reused instead of downloading it again
    String saveDir = ZipUtils.findTemplate(BaseApp.getAppContext(), id);
    // A null or blank result from findTemplate counts as not found, so the download path is taken.
    if (saveDir != null && !StringsKt.isBlank(saveDir)) {
      callback.onSuccess(saveDir);
    } else {
      // The archive is named after the template id, so each template maps to one zip file in the
      // template directory.
      File file = new File(ZipUtils.getTemplateDir(BaseApp.getAppContext()), id + ".zip");
      DownloadTaskManager manager = DownloadTaskManager.Companion.getInstance(context);
      DownloadTask.Builder builder = new DownloadTask.Builder(url, file, false);
      // The listener keeps the URL so it can later find this task again and detach itself.
      builder.callbacks.add(new TemplateDownloadListener(callback, context, url));
      manager.startTask(new DownloadTask(builder));
    }
  }

}

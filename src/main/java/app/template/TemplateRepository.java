/*
 * Data source for templates: pages of template items fetched by cursor, and one template archive
 * fetched by id and URL, with results reported through callbacks.
 */
package app.template;

import android.content.Context;

import com.fentedex.common.data.template.TemplateItem;

import java.util.List;

public interface TemplateRepository {
  void loadTemplates(String cursor, ResultCallback<List<TemplateItem>> callback);
  void downloadTemplate(Context context, String id, String url, DownloadCallback callback);
}

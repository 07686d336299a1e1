/*
 * Screen contract for template editing that extends BaseView2 and ProjectConfig, shows a loaded
 * SXTemplate and updates its name and time.
 */
package app.template;

import com.quaveren.sxvideoengine.SXTemplate;

import app.project.ProjectConfig;

public interface TemplateEditView extends BaseView2, ProjectConfig {
  void showTemplate(SXTemplate template);
  void updateTemplate(String name, String time);
}

/*
 * Names the template actions whose progress a view is told about.
 */
package app.template;

public enum TemplateAction {
  DOWNLOAD_TEMPLATE,
  PREVIEW,
  RENDER
}

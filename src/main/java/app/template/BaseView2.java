/*
 * Callbacks a screen implements to hear about loading, errors and the progress of template
 * actions.
 */
package app.template;

public interface BaseView2 {

  void hideLoading();
  void showError(int code, String server, Throwable throwable);
  void onAction(TemplateAction action);
  void onActionProgress(int progress, TemplateAction action);
}

/*
 * Delivers one asynchronous result of type T, or the error that stopped it.
 */
package app.template;

public interface ResultCallback<T> {
  void onSuccess(T t);
  void onError(Throwable e);
}

/*
 * DataCallback that ignores both results and failures; the presenter argument is accepted but not
 * kept.
 */
package app.callback3;

public class EmptyDataCallback implements DataCallback {
    public EmptyDataCallback(ForyouPresenter presenter) {
    }

    @Override
    public void onGetData(Object data) {
    }

    @Override
    public void onFailure(Throwable err) {
    }
}

/*
 * Posted by LocalNewsListPresenter.addCommonItem through AppUtilHolder.postMain so the presenter
 * redraws position 0 after the location row changes.
 */
package app.callback3;

/**
 * Runnable for notifying that the first adapter item changed.
 */
public class NotifyItemRunnable implements Runnable {
    public final LocalNewsListPresenter presenter;

    public NotifyItemRunnable(LocalNewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.notifyItemChanged(0);
    }
}

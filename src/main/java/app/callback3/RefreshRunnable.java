/*
 * Posted after labels load; tells the presenter its data changed, then ends the view's refresh.
 */
package app.callback3;

public class RefreshRunnable implements Runnable {

    public final LabelDataCallback owner;

    public RefreshRunnable(LabelDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.notifyDataChange();
        owner.host.view.finishRefreshing();
    }
}

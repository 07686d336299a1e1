/*
 * When notified, starts MessageService and posts a ViewActionRunnable to the main thread, but only
 * once DeviceIdManager has an install value; before that each update does nothing.
 */
package app.core;

import com.galviza.audiolive.common.BaseAPP;
import com.galviza.audiolive.common.notify.MessageService;

import app.util5.TaskRunner;
import app.ui.action.ViewActionRunnable;
import deviceid.DeviceIdManager;

import java.util.Observable;
import java.util.Observer;

public class MessageObserver implements Observer {
    public final BaseAPP app;

    public MessageObserver(BaseAPP app) {
        this.app = app;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (DeviceIdManager.INSTANCE.getInstallationId() == null) return;
        MessageService.companion.start();
        TaskRunner.postToMain(new ViewActionRunnable(this));
    }
}

/*
 * A TimerTask that posts the current time in milliseconds to the view model's updateTimeLiveData
 * every time it runs.
 */
package app.backpack2;

import com.galviza.func.backpack.list.viewmodel.BackpackListViewModel;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class BackpackTimerTask extends TimerTask {

    public final BackpackListViewModel viewModel;

    public BackpackTimerTask(BackpackListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.updateTimeLiveData.postValue(System.currentTimeMillis());
        // postValue delivers asynchronously, so getValue here can still return the previous time
        // rather than the value just posted.
        Intrinsics.stringPlus("current time ", viewModel.updateTimeLiveData.getValue());
    }

}

/*
 * TimerTask that posts the current wall-clock time into the view model's elapsedTime LiveData on
 * each run.
 */
package app.pk;

import com.galviza.func.lantaren.ui.pk.viewmodel.PkTimerViewModel;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class PkTimerTask extends TimerTask {

    public final PkTimerViewModel viewModel;

    public PkTimerTask(PkTimerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // 使用 postValue 在后台线程中更新 LiveData 的值
        viewModel.elapsedTime.postValue(System.currentTimeMillis());

        // postValue is asynchronous, so getValue here may still return the previous time.
        Intrinsics.stringPlus("current time ", viewModel.elapsedTime.getValue());
    }
}

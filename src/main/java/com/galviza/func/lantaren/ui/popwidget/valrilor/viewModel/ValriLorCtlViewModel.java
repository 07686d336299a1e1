/*
 * Holds the lucky pan control state as observable booleans (pan shown, spin allowed, overlay
 * shown, result shown, and the enter fragment's enter view shown). All start false, and a plain
 * roomId (the room screen sets it) starts at zero.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ValriLorCtlViewModel extends ViewModel {

    public final MutableLiveData<Boolean> panVisible;
    public final MutableLiveData<Boolean> spinEnabled;
    public final MutableLiveData<Boolean> overlayVisible;
    public final MutableLiveData<Boolean> resultVisible;
    public final MutableLiveData<Boolean> enterVisible;
    /**
     * Not LiveData, so observers are not notified when it changes; it defaults to 0.
     */
    public long roomId;

    public ValriLorCtlViewModel() {
        super();
        this.panVisible = new MutableLiveData<Boolean>(Boolean.valueOf(false));
        this.spinEnabled = new MutableLiveData<Boolean>(Boolean.valueOf(false));
        this.resultVisible = new MutableLiveData<Boolean>(Boolean.valueOf(false));
        this.overlayVisible = new MutableLiveData<Boolean>(Boolean.valueOf(false));
        this.enterVisible = new MutableLiveData<Boolean>(Boolean.valueOf(false));
    }
}

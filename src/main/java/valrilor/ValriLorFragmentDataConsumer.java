/*
 * Applies lucky pan data to ValriLorFragment, with type choosing the handler. Type 0 ignores the
 * event and rebuilds the panel from the fragment's cached valriLorModel. Any other type handles a
 * ValriLorMessageEvent: it sets the view model's panVisible and panActive, dispatches on the
 * model's type string to showPan, startSpin or closing, and then refreshes the panel. Closing
 * always writes false to panVisible rather than changing views directly.
 */
package valrilor;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ValriLorFragmentDataConsumer implements Consumer {
    // Selects which event handler runs.
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorFragmentDataConsumer(ValriLorFragment valriLorFragment, int type) {
        this.type = type;
        this.fragment = valriLorFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    ValriLorFragment fragment = this.fragment;
                    ValriLorModel model = fragment.valriLorModel;
                    // A missing cached model and openStatus 0 are both treated as a closed pan.
                    if (model == null) {
                        fragment.getViewModel().panVisible.setValue(Boolean.FALSE);
                    } else if (model.getOpenStatus() == 0) {
                        fragment.getViewModel().panVisible.setValue(Boolean.FALSE);
                    } else {
                        fragment.getBinding().emptyView.setVisibility(View.GONE);
                        // managerAuth 0 selects the member view. Any other value, such as 1, gets
                        // the manager view and then setButtons.
                        if (model.getManagerAuth() == 0) {
                            fragment.showMemberPanel(model);
                        } else {
                            fragment.showManagerPanel(model);
                            fragment.setButtons();
                        }
                    }
                    return;
                }
            default:
                {
                    ValriLorFragment fragment = this.fragment;
                    ValriLorMessageEvent event = (ValriLorMessageEvent) obj;
                    Object value = fragment.getViewModel().isHidden.getValue();
                    Boolean trueValue = Boolean.TRUE;
                    // Only a value equal to TRUE counts as hidden, so null or FALSE falls through.
                    // Hidden only collapses panelLayout and leaves panVisible, panActive and the
                    // cached model alone.
                    if (Intrinsics.areEqual(value, trueValue)) {
                        fragment.getBinding().panelLayout.setVisibility(View.GONE);
                    } else if (event.model.getOpenStatus() == 0) {
                        MutableLiveData<Boolean> panVisible = fragment.getViewModel().panVisible;
                        Boolean falseValue = Boolean.FALSE;
                        panVisible.setValue(falseValue);
                        fragment.getViewModel().panActive.setValue(falseValue);
                    } else {
                        fragment.getViewModel().panActive.setValue(trueValue);
                        // The two branches differ only for "go". With messageType 0, "go" also
                        // calls showPan and spins only before the end time. With any other
                        // messageType, "go" spins at once, without showPan or a time check.
                        if (event.model.getMessageType() == 0) {
                            ValriLorModel model = event.model;
                            String type = model.getType();
                            // A null type skips the dispatch, and unknown types hit default. Both
                            // still reach refreshPanel.
                            if (type != null) {
                                switch (type) {
                                    case "config":
                                        fragment.showPan(model);
                                        break;
                                    case "go":
                                        fragment.showPan(model);
                                        // Only spin while the round has not ended yet.
                                        if (model.getSystemTimeStamp() < model.getEndTimeStamp()) {
                                            fragment.startSpin(model);
                                        }
                                        break;
                                    case "open":
                                        fragment.showPan(model);
                                        break;
                                    case "close":
                                        fragment.getViewModel().panVisible.setValue(Boolean.FALSE);
                                        break;
                                    case "start":
                                        fragment.showPan(model);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            ValriLorModel model = event.model;
                            String type = model.getType();
                            if (type != null) {
                                switch (type) {
                                    case "config":
                                        fragment.showPan(model);
                                        break;
                                    case "go":
                                        fragment.startSpin(model);
                                        break;
                                    case "open":
                                        fragment.showPan(model);
                                        break;
                                    case "close":
                                        fragment.getViewModel().panVisible.setValue(Boolean.FALSE);
                                        break;
                                    case "start":
                                        fragment.showPan(model);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Runs after every dispatch in this branch, "close" included, so the panel
                        // is always redrawn from this message's model.
                        fragment.refreshPanel(event.model);
                    }
                    return;
                }
        }
    }
}

/*
 * Zero-argument Kotlin lambda that presents a lucky pan result on ValriLorFragment. It restarts the
 * light animation and shows the winner overlay with the chosen item's title and the model's head
 * avatar. It then schedules the fragment's hideWidgetsAction on the fragment's Handler. Finally it
 * publishes a ValriLorTagEvent with the model and item title on the RxBus subject, and it always
 * returns Unit.
 */
package valrilor;

import android.os.Handler;
import android.view.View;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

import app.util5.RxBus;

import app.valrilor.ValriLorTagEvent;

import app.support.GlideImageLoader;

import search.paging.CallbackRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ValriLorShowWinnerAction extends Lambda implements Function0 {
    public final ValriLorFragment fragment;
    public final ValriLorModel model;
    public final ValriLorModel.TurntableItem turntableItem;

    @Override
    public Object invoke() {
        this.fragment.getBinding().lightView.startAnimation();
        ValriLorFragment valriLorFragment = this.fragment;
        // The avatar comes from the model and the prize title from the turntable item, both
        // captured at construction.
        String headAvatar = this.model.getHeadAvatar();
        String itemTitle = this.turntableItem.getItemTitle();
        valriLorFragment.getBinding().winnerLayout.setVisibility(View.VISIBLE);
        valriLorFragment.getBinding().winnerMask.setVisibility(View.VISIBLE);
        valriLorFragment.getBinding().tvWinnerPrize.setText(itemTitle);
        Handler handler = valriLorFragment.getHandler();
        Function0<Unit> hideWidgetsAction = valriLorFragment.hideWidgetsAction;
        // Hide the winner widgets again after five seconds.
        handler.postDelayed(new CallbackRunnable(hideWidgetsAction, 1), 5000L);
        GlideImageLoader.loadImageIntoView(valriLorFragment.getBinding().ivWinnerAvatar, headAvatar);
        // The bus event is sent only after the overlay views are set, so every invocation both
        // updates the screen and notifies bus subscribers.
        RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
        String itemTitle2 = this.turntableItem.getItemTitle();
        ValriLorTagEvent event = new ValriLorTagEvent(this.model, itemTitle2);
        rxBus.bus.onNext(event);
        return Unit.INSTANCE;
    }

    public ValriLorShowWinnerAction(ValriLorFragment valriLorFragment, ValriLorModel valriLorModel, ValriLorModel.TurntableItem turntableItem) {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
        this.fragment = valriLorFragment;
        this.model = valriLorModel;
        this.turntableItem = turntableItem;
    }
}

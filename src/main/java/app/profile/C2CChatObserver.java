/*
 * Observer for a response stream. On a successful ResponseEntity it posts a C2CChatEvent on the
 * RxBus, keyed by the fragment's getUserId2(), and shows a success toast. On failure it passes the
 * server message to the toast helper and posts nothing. onSubscribe, onError and onComplete only
 * check their arguments, so a stream error gives the user no feedback.
 */
package app.profile;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.britenex.R;

import app.chat.C2CChatEvent;
import app.ui.FormatLogger;
import app.util5.RxBus;
import app.util5.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class C2CChatObserver implements mr.v_2 {
    public final MiniUserCardDialogFragment fragment;

    public C2CChatObserver(MiniUserCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(or.c_2 disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    @Override
    public void onNext(Object obj) {
        ResponseEntity responseEntity = (ResponseEntity) obj;
        Intrinsics.checkNotNullParameter(responseEntity, "responseEntity");
        if (responseEntity.isSuccess()) {
            RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
            // The key is built from the "c2c_%s" pattern and getUserId2(); subscribers of
            // C2CChatEvent receive this string.
            String format = FormatLogger.formatAndLog(new Object[]{this.fragment.getUserId2()}, 1, "c2c_%s", "format(format, *args)");
            rxBus.bus.onNext(new C2CChatEvent(format));
            ToastUtils.showToastRes(R.string.success);
            return;
        }
        // On failure no bus event is posted; the toast depends on the helper's handling of the
        // message.
        ToastUtils.showToastIfNotEmpty(responseEntity.message);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onComplete() {
    }
}

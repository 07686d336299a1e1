/*
 * Told when a room ban or mic ban lifted (the room's forbidden list): says so in a toast.
 */
package forbidden;

import com.galviza.britenex.R;

import app.util5.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessCallback implements Function0<Unit> {
    public static final SuccessCallback INSTANCE = new SuccessCallback();

    @Override
    public Unit invoke() {
        ToastUtils.showToastRes(R.string.success);
        return Unit.INSTANCE;
    }
}

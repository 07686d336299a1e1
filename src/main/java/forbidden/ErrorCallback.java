/*
 * Told when a room ban or mic ban could not be lifted (the room's forbidden list): says so in a toast.
 */
package forbidden;

import com.galviza.britenex.R;

import app.util5.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorCallback implements Function0<Unit> {
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    @Override
    public Unit invoke() {
        ToastUtils.showToastRes(R.string.failed);
        return Unit.INSTANCE;
    }
}

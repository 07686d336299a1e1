/*
 * The block launched on the main thread when Google Play's details of the chosen coin product are
 * not loaded yet: tells the user that Google Play payment is not ready.
 */
package jobs;

import com.galviza.britenex.R;

import app.util5.ToastUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public class HookedGoogleBillingService extends SuspendLambda implements Function2<Object, Object, Object> {

    public HookedGoogleBillingService(Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new HookedGoogleBillingService(completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((HookedGoogleBillingService) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ToastUtils.showToastRes(R.string.google_pay_not_ready);
        return Unit.INSTANCE;
    }
}

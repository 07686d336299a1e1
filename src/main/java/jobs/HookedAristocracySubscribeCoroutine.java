/*
 * The block launched on the main thread when Google Play's details of the chosen aristocracy
 * subscription are not loaded yet: tells the user that Google Play payment is not ready.
 */
package jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HookedAristocracySubscribeCoroutine extends HookedGoogleBillingService {

    public HookedAristocracySubscribeCoroutine(Continuation<?> completion) {
        super(completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new HookedAristocracySubscribeCoroutine(completion);
    }
}

/*
 * The callback handed to the interceptor at position index, linking it to the shared latch and
 * postcard of one routing pass.
 */
package app.router.autowire;

import app.router.exception.RouteInterruptedException;
import app.router.thread.InterceptorLatch;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import java.util.concurrent.CountDownLatch;

public final class InterceptorCallbackAdapter implements InterceptorCallback {

    public final int index;
    public final InterceptorLatch latch;
    public final Postcard postcard;

    public InterceptorCallbackAdapter(InterceptorLatch latch, int index, Postcard postcard) {
        this.latch = latch;
        this.index = index;
        this.postcard = postcard;
    }

    @Override
    public void onContinue(Postcard postcard) {
        this.latch.countDown();
        // Each continue counts the latch down once and then dispatches the interceptor at index +
        // 1 with the postcard it was given.
        InterceptorDispatcher.execute(this.index + 1, this.latch, postcard);
    }

    @Override
    public void onInterrupt(Throwable exception) {
        if (exception == null) {
            exception = new RouteInterruptedException("No message.", 0);
        }
        // The cause travels with the postcard as its tag; a null cause is first replaced with a
        // default RouteInterruptedException.
        this.postcard.setTag(exception);
        // Release every waiter so the interrupted chain stops.
        CountDownLatch countDownLatch = this.latch;
        while (countDownLatch.getCount() > 0L) {
            countDownLatch.countDown();
        }
    }
}

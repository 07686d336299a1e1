/*
 * A controller that reports its failures to one listener: dispatchError tells the listener,
 * and a ControllerCallback (a callback the controller hands out) leads back to its controller.
 */
package control;

public class Controller {
    public Listener listener;

    public void dispatchError() {
        if (listener != null) {
            listener.onError(this);
        }
    }

    public interface Listener {
        void onError(Controller controller);
    }

    public static class ControllerCallback {
        public final Controller this$0;

        public ControllerCallback(Controller controller) {
            this.this$0 = controller;
        }
    }
}

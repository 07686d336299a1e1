/*
 * Callback for reporting exceptions, with a do-nothing default instance.
 */
package http2;

public interface ExceptionCallback {

    /**
     * Shared instance for callers that want exceptions silently dropped.
     */
    ExceptionCallback NO_OP = new ExceptionCallback() {
        @Override
        public void onException(Exception ex) {
        }

    };

    void onException(Exception ex);

}

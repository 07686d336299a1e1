/*
 * Named response checks for streams: each is one of app.callback3.ActionConsumer's checks, which
 * throw unless the response's bizCode is 10000.
 */
package checks;

import app.callback3.ActionConsumer;

public final class BizCheckers {
    public static final ActionConsumer REPOST_BIZ_CHECK = ActionConsumer.CHECK_REPOST_CODE;

    private BizCheckers() {
    }
}

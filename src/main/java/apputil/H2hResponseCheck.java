/*
 * The head-to-head response check: app.callback3.ActionConsumer's football check, which throws
 * unless the response's bizCode is 10000.
 */
package apputil;

import app.callback3.ActionConsumer;

public final class H2hResponseCheck {
    public static final ActionConsumer INSTANCE = ActionConsumer.CHECK_FIXTURE_CODE;

    private H2hResponseCheck() {
    }
}

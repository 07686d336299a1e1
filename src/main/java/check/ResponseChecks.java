/*
 * Named response checks for streams: each is one of app.callback3.ActionConsumer's checks, which
 * throw unless the response's bizCode is 10000.
 */
package check;

import app.callback3.ActionConsumer;

public final class ResponseChecks {
    public static final ActionConsumer standingsCheck = ActionConsumer.CHECK_FIXTURE_CODE;

    private ResponseChecks() {
    }
}

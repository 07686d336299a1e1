/*
 * Hands the splash the chat message that an offline push carried (the IM push's redirect data),
 * as parsed from the notification's extras; the splash routes it to the chat after start.
 */
package offline;

import com.galviza.audiolive.common.data.OfflineMessageBean;

public final class OfflineMessageConverter {
    /** Read by the splash before it parses the extras. */
    public static final int STATE = 0;

    private OfflineMessageConverter() {
    }

    public static OfflineMessageBean convert(OfflineMessageBean bean) {
        return bean;
    }
}

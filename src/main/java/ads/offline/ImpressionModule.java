/*
 * The ad SDK's code seat configurations, by code seat id (a stand-in zone: with no ad server the
 * map stays empty, so a load hears that no configuration exists).
 */
package ads.offline;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImpressionModule {
    public final Map<String, ConfigCodeSeatDTO> configMap = new ConcurrentHashMap<>();

    /** Hears whether a local configuration exists and the code seat's configuration. */
    public interface ConfigCallback {
        void onConfigLoaded(boolean isLocalConfigExist, ConfigCodeSeatDTO codeSeat);
    }

    public static final class InstanceHolder {
        public static final ImpressionModule INSTANCE = new ImpressionModule();

        private InstanceHolder() {
        }
    }
}

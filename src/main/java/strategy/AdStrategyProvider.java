/*
 * Stand-in for the ad SDK's manager (its start-up, app id and debug switches); the ad service is
 * not rebuilt. init keeps the configuration that the mediation adapter hands it and starts
 * nothing, since there is no ad server.
 */
package strategy;

public final class AdStrategyProvider {
    /** The ad app id that the mediation adapter passes in, read back for the ad reports. */
    public static String appId;
    private static Config config;

    private AdStrategyProvider() {
    }

    public static class Config {
        public boolean cacheEnabled = true;
        public boolean debug;

        public void setDebug(boolean debug) {
            this.debug = debug;
        }
    }

    /** Hands a configuration to init. */
    public static class InitCallback {
        public final Config config;

        public InitCallback(Config config) {
            this.config = config;
        }
    }

    public static void init(InitCallback callback) {
        config = callback.config;
    }

    /** The configuration that init kept (the ad requests carry it as their strategy). */
    public static Config getStrategy() {
        return config;
    }

    /** Whether the SDK's debug logging is on (the configuration's debug switch). */
    public static boolean isLogEnabled() {
        return config != null && config.debug;
    }

    public static boolean isDebugMode() {
        return isLogEnabled();
    }
}

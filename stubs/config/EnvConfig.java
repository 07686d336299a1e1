/*
 * Stand-in: the Hisavana ad SDK's environment switch (not served) under the code's name:
 * 0 production, any other value the test servers.
 */
package config;

public final class EnvConfig {
    public static int environment = 0;

    private EnvConfig() {
    }
}

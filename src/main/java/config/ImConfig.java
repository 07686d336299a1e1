/*
 * The chat (IM) service settings the app logs in with: the SDK app id, the voice room type and the
 * offline push business id, each with its value for the account-center build (Default) and the
 * "more" build without it (Alt). 0 is unset: the chat stand-in needs no registered app.
 */
package config;

public final class ImConfig {
    public static int sdkAppId;
    public static int roomTypeDefault;
    public static int roomTypeAlt;
    public static long offlinePushIdDefault;
    public static long offlinePushIdAlt;

    private ImConfig() {
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }
}

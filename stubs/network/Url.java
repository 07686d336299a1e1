/*
 * Stand-in: the vuid SDK's request paths (com.cloud.tmc.vuid, not served) under the code's names.
 */
package network;

public final class Url {
    /** Refreshes the visitor's token (vuidToken). */
    public static final String API_USER_INFO_REFRESH = "user/info/refresh";

    private Url() {
    }
}

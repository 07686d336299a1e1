/*
 * The form a password is sent to the server in: its lowercase MD5 digest as hex (as Md5Utils gives), never the plain text.
 */
package app.support;

import app.device.HashUtils;

public final class PasswordEncoder {

    private PasswordEncoder() {
    }

    public static String encode(String password) {
        return HashUtils.md5(password);
    }
}

/*
 * The form a password is sent to the server in: its MD5 digest as hex, never the plain text.
 */
package app.support;

import com.blankj.utilcode.util.EncryptUtils;

public final class PasswordEncoder {

    private PasswordEncoder() {
    }

    public static String encode(String password) {
        return EncryptUtils.encryptMD5ToString(password);
    }
}

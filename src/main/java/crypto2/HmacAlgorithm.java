package crypto2;

/**
 * Hmac算法
 */
public enum HmacAlgorithm {
    /**
     * SHA1
     */
    HmacSHA1,

    /**
     * SHA256
     */
    HmacSHA256,

    /**
     * MD5
     */
    HmacMD5
}

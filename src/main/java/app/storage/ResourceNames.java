/*
 * The folder name an offline ad's zip is unpacked under: the MD5 of its url, so that the unpacker
 * and the page that shows the ad find the same folder.
 */
package app.storage;

import app.device.HashUtils;

public final class ResourceNames {

    private ResourceNames() {
    }

    public static String getName(String url) {
        return HashUtils.md5(url == null ? "" : url);
    }

    public static String fromUrl(String url) {
        return getName(url);
    }
}

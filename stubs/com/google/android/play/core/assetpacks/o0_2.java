/*
 * The name under which the code reads the game bundles' config (a class that the app's shrinker
 * merged into Play Asset Delivery's package): c(file) reads a bundle's installed config.json,
 * d(stream) the config.json inside a bundle zip; both give the bundle's TelriRenInfo (game id,
 * version, download level, url), or null when the config is missing or unreadable. The number it
 * is made with is kept as is.
 */
package com.google.android.play.core.assetpacks;

import com.galviza.melnorix.bundle.game.api.TelriRenInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class o0_2 {
    private static final String CONFIG = "config.json";

    public final int a;

    public o0_2(int value) {
        this.a = value;
    }

    /** The config of an installed bundle, from its config.json file. */
    public static TelriRenInfo c(File configFile) {
        if (configFile == null || !configFile.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(configFile)) {
            return parse(readAll(in));
        } catch (Exception e) {
            return null;
        }
    }

    /** The config of a bundle zip, from the config.json among its entries. */
    public static TelriRenInfo d(InputStream zipStream) {
        if (zipStream == null) {
            return null;
        }
        try (ZipInputStream zip = new ZipInputStream(zipStream)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (!entry.isDirectory() && (name.equals(CONFIG) || name.endsWith("/" + CONFIG))) {
                    return parse(readAll(zip));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static TelriRenInfo parse(String json) throws Exception {
        return TelriRenInfo.parse(new JSONObject(json));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

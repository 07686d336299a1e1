/*
 * Supplies the apkplug framework with an empty property set: no auto-install or auto-start lists,
 * debug off, every lookup returning null and every set ignored; the BaseAPP argument is not kept.
 */
package app.core;

import com.galviza.audiolive.common.BaseAPP;

import org.spark.apkplug.framework.PropertyInstance;

public class PluginProperties implements PropertyInstance {
    public PluginProperties(BaseAPP app) {

    }

    @Override
    public String[] AutoInstall() {
        return null;
    }

    @Override
    public String[] AutoStart() {
        return null;
    }

    @Override
    public boolean Debug() {
        return false;
    }

    @Override
    public String getProperty(String name) {
        return null;
    }

    @Override
    public void setProperty(String name, String property) {

    }
}

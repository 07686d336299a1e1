/*
 * Gives the plugin framework a PropertyInstance with no settings: no auto-install or auto-start
 * lists, debug off, null for every property lookup, and property writes ignored.
 */
package app.click3;

import org.spark.apkplug.framework.PropertyInstance;

public class EmptyPropertyInstance implements PropertyInstance {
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
    public String getProperty(String str) {
        return null;
    }

    @Override
    public void setProperty(String str, String str2) {
    }
}

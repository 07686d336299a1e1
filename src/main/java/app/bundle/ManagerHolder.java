/*
 * Holds the settings format for the services that read and write settings files.
 */
package app.bundle;

public class ManagerHolder {
    public static volatile ManagerHolder instance;

    public final ConfigHolder config;

    public ManagerHolder(ConfigHolder config) {
        this.config = config;
    }
}

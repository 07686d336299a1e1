/*
 * The settings file format the app writes: its version and flags, the header of the file.
 */
package app.bundle;

public class ConfigHolder {
    public static volatile ConfigHolder instance;

    public int version = 1;
    public int flags = 0;
}

/*
 * A library's name and version as the platform's user-agent registry lists them (LibraryVersion
 * is the one kind).
 */
package version;

public abstract class VersionInfo2 {

    public abstract String getLibraryName();

    public abstract String getVersion();
}

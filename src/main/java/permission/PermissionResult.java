/*
 * The answer for one runtime permission: its name, whether it is granted, and whether the system
 * would still show the rationale (false after a denial with "don't ask again").
 */
package permission;

public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}

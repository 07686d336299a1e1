/*
 * Receives the gender chosen in a GenderGroup (0 male, 1 none, 2 female) and whether the group
 * was enabled at the time.
 */
package app.dispatch;

public interface GenderSelectCallback {
    void saveInterestGender(int gender, boolean enabled);
}

/*
 * Three-valued gender setting: unknown, male or female.
 */
package ads.model;

import androidx.annotation.RecentlyNonNull;

/**
 * Gender
 */
public enum Gender {
    // UNKNOWN
    @RecentlyNonNull UNKNOWN,
    // MALE
    @RecentlyNonNull MALE,
    @RecentlyNonNull
    FEMALE;

    private Gender() {
    }
}

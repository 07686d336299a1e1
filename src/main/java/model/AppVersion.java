/*
 * Parses a dotted version string into major, minor and patch plus a stage value. Versions are
 * ordered so that patch only counts when either side has stage 1.
 */
package model;

import androidx.annotation.NonNull;

public class AppVersion implements Comparable<AppVersion> {
    public int major = 0;
    public int minor = 0;
    public int patch = 0;
    public int stage = 0;

    public AppVersion() {
    }

    @Override
    public int compareTo(@NonNull AppVersion target) {
        if (major != target.major) {
            return major - target.major;
        }

        if (minor != target.minor) {
            return minor - target.minor;
        }

        // For example, 1.2.3 and 1.2.5 compare equal when both stages are 0, and give -2 when
        // either stage is 1.
        if (stage == 1 || target.stage == 1) {
            return patch - target.patch;
        }

        return 0;
    }

    public String toVersionString() {
        return major + "." + minor + "." + patch;
    }

    public AppVersion(String versionStr, int state) {
        String[] nums = null;
        // A null string makes split throw, which leaves all parts 0 and returns before stage is
        // set.
        try {
            nums = versionStr.split("\\.");
        } catch (Exception e) {
        }
        if (nums == null) {
            major = 0;
            minor = 0;
            patch = 0;
            return;
        }
        try {
            if (nums.length > 0) {
                major = Integer.parseInt(nums[0]);
            }
            if (nums.length > 1) {
                minor = Integer.parseInt(nums[1]);
            }
            if (nums.length > 2) {
                patch = Integer.parseInt(nums[2]);
            }
        } catch (NumberFormatException e) {
            // Parsing stops at the first non-numeric part: "2.x.7" gives major 2, leaves minor and
            // patch 0, and still sets stage.
            e.printStackTrace();
        }

        stage = state;
    }
}

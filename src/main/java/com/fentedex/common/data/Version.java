/*
 * Parses a dotted version string into major, minor and build numbers plus an update type, and
 * orders versions by them. Both constructors start every part at 0, and getString always rebuilds
 * three parts, so "2" yields "2.0.0".
 */
package com.fentedex.common.data;

import androidx.annotation.NonNull;

public class Version implements Comparable<Version> {
    private int major = 0;
    private int minor = 0;
    private int build = 0;
    private int updateType = 0;


    public Version(){
    }

    public Version(String versionString, int updateType){
        setVersion(versionString, updateType);
    }

    /**
     * A null versionString makes split throw, the catch swallows it, all three numbers stay 0, and
     * the method returns before updateType is set.
     */
    private void setVersion(String versionString, int updateType){
        String [] versionStringList = null;
        try {
            // The regex escapes the dot, because a bare "." would match every character.
            versionStringList = versionString.split("\\.");
        } catch (Exception e) {
        }
        if(versionStringList == null){
            this.major = 0;
            this.minor = 0;
            this.build = 0;
            return;
        }
        // Parts after the third are ignored. A non-numeric part stops parsing, so earlier parts
        // stay set and later ones stay 0: "1.x.3" gives major 1, minor 0, build 0. updateType is
        // still stored after the catch.
        try {
            if (versionStringList.length > 0) {
                this.major = Integer.parseInt(versionStringList[0]);
            }
            if (versionStringList.length > 1) {
                this.minor = Integer.parseInt(versionStringList[1]);
            }
            if (versionStringList.length > 2) {
                this.build = Integer.parseInt(versionStringList[2]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        this.updateType = updateType;
    }

    /**
     * 获取build
     * @return
     */
    public int getBuild() {
        return build;
    }

    /**
     * 获取major
     * @return
     */
    public int getMajor() {
        return major;
    }

    /**
     * 获取minor
     * @return
     */
    public int getMinor() {
        return minor;
    }

    /**
     * 获取ture version string
     * @return
     */
    public String getString(){
        return major + "." + minor + "." +build;
    }

    /**
     * 获取升级类型
     * @return
     */
    public int getUpdateType() {
        return updateType;
    }

    /**
     * 设置build
     * @param build
     */
    public void setBuild(int build) {
        this.build = build;
    }

    /**
     * 设置major
     * @param major
     */
    public void setMajor(int major) {
        this.major = major;
    }

    /**
     * 设置minor
     * @param minor
     */
    public void setMinor(int minor) {
        this.minor = minor;
    }

    /**
     * 设置升级类型
     * @param updateType
     */
    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * Compares major, then minor. When both update types are equal it returns 0 whatever the
     * builds are. Build decides only when this version's updateType is 1. For example, 3.1.7 of
     * type 1 against 3.1.4 of type 0 gives 3, but against 3.1.4 of type 1 gives 0.
     */
    @Override
    public int compareTo(@NonNull Version rhs) {
        if (major != rhs.getMajor()) {
            return major - rhs.getMajor();
        }
        if (minor != rhs.getMinor()) {
            return minor - rhs.getMinor();
        }
        if (updateType == rhs.getUpdateType()) {
            return 0;
        }
        if (updateType == 1) {
            return build - rhs.getBuild();
        }
        return 0;
    }

}

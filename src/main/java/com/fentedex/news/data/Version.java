/*
 * Parses a dotted version string into major, minor and build numbers and orders versions. The
 * update type passed with the string decides whether build numbers take part in compareTo.
 */
package com.fentedex.news.data;

import androidx.annotation.NonNull;

/**
 * 版本号（major.minor.build）的解析与比较
 */
public class Version implements Comparable<Version> {
	private int major = 0;
	private int minor = 0;
	private int build = 0;

	private int updateType = 0;

	public Version() {

	}

	public Version(String version, int updateType) {
		setVersion(version, updateType);
	}

	private void setVersion(String strVersion, int updateType) {
		String[] array = null;
		try {
			// A null string makes split throw. The exception is caught, so the version stays
			// 0.0.0.
			array = strVersion.split("\\.");
		} catch (Exception e) {

		}
		if (array == null) {
			major = 0;
			minor = 0;
			build = 0;
			return;
		}

		try {
			// Missing parts keep their defaults, so "3.1" becomes 3.1.0. If a part is not a
			// number, parsing stops there and the later parts keep their earlier values.
			if (array.length > 0)
				major = Integer.parseInt(array[0]);
			if (array.length > 1)
				minor = Integer.parseInt(array[1]);
			if (array.length > 2)
				build = Integer.parseInt(array[2]);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		this.updateType = updateType;
	}

	public int getBuild() {
		return build;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public String getString() {
		String strVersion = "";
		strVersion += major + ".";
		strVersion += minor + ".";
		strVersion += build;
		return strVersion;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBuild(int build) {
		this.build = build;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	/**
	 * 版本比较
	 * 先比较 major 和 minor
	 * 如果一致，仅当 updateType 不同且本版本 updateType 为 1 时比较 build，否则视为相等
	 */
	@Override
	public int compareTo(@NonNull Version version) {
		int  currentValue;
		int  serverVersion;
		if (this.major != version.getMajor()) {
			currentValue = this.major;
			serverVersion = version.getMajor();
		} else if (this.minor != version.getMinor()) {
			currentValue = this.minor;
			serverVersion = version.getMinor();
		} else if(this.updateType != version.getUpdateType() && this.updateType == 1) {
			currentValue = this.build;
			serverVersion = version.getBuild();
		} else {
			return 0;
		}
		// Returns a difference, not just -1, 0 or 1. For example, 2.1.7 with updateType 1 against
		// 2.1.4 with updateType 0 yields 7 - 4 = 3, while 1.2.5 against 1.3.0 yields 2 - 3 = -1.
		return currentValue - serverVersion;
	}
}

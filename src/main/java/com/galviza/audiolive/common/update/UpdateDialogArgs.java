/*
 * Bundles the checker, the online version string and its VersionData into an object that
 * VersionUpdateDialogFragment accepts as its UpdateListener.
 */
package com.galviza.audiolive.common.update;

import com.galviza.audiolive.common.data.VersionData;

/**
 * 描述:  app版本更新弹层
 */
public class UpdateDialogArgs implements VersionUpdateDialogFragment.UpdateListener {

    public final AppUpdateChecker updateChecker;
    /**
     * AppUpdateChecker fills this from the online version's toVersionString().
     */
    public final String versionName;
    public final VersionData versionData;

    public UpdateDialogArgs(
            AppUpdateChecker updateChecker,
            String versionName,
            VersionData versionData) {
        this.updateChecker = updateChecker;
        this.versionName = versionName;
        this.versionData = versionData;
    }
}

/*
 * Observes permission updates. Once an installation id exists, it reports action_permission with
 * the observed value, the version code and the install age, then posts a DispatchTask for the app
 * to the main thread.
 */
package app.click3;

import android.app.Application;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import app.core2.AppInfo;
import app.device.ClientIds;
import app.device.DeviceIdManager;
import app.util9.AppLifeHelper;
import app.util9.ThreadUtils;

public final class PermissionObserver implements Observer {
    public final Application application;

    public PermissionObserver(Application application) {
        this.application = application;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        Application application = this.application;
        // Updates that arrive before an installation id is known are dropped and are not reported
        // later.
        if (DeviceIdManager.instance.getInstallationId() != null) {
            // A null update argument is reported as an empty refer, and any other value as its
            // toString.
            AnalyticsReporter.report(new Report.Builder().itemId(ClientIds.getInstallationId()).action("action_permission")
                    .refer(obj == null ? "" : obj.toString()).sourceType(AppInfo.versionCode)
                    .intervalTime(AppLifeHelper.getInstallAgeSeconds(application)).build());
            BaseApp baseApp = BaseApp.instance;
            // The DispatchTask needs the app instance, so a missing instance fails here instead of
            // inside the posted task.
            Objects.requireNonNull(baseApp);
            ThreadUtils.postMain(new app.DispatchTask(baseApp));
        }
    }
}

/*
 * Action that sends a "pc_upload" report and then uses ARouter to open the page registered under
 * /server_group/MainActivity, with the MusicListActivity as context.
 */
package app.lantaren.jobs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.func.lantaren.ui.room.MusicListActivity;

import app.callback3.ReportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenUploadPageAction extends Lambda implements Function0 {
    public final MusicListActivity activity;

    public OpenUploadPageAction(MusicListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        (ReportHelper.newReport("pc_upload")).refer(activity.pageName).send();
        // The report is sent before navigating, so it goes out even if navigation fails.
        ARouter.getInstance().build("/server_group/MainActivity").navigation(activity);
        return Unit.INSTANCE;
    }
}

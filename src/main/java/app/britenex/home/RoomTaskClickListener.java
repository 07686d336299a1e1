/*
 * Handles two RoomFragment buttons selected by kind: 0 opens the total rank screen, and any other
 * value opens the task center page. Each sends an analytics event labelled with the current tab
 * key.
 */
package app.britenex.home;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.fragment.RoomFragment;

import app.gameconfig.TaskCenterUrlProvider;
import app.util9.ServiceLocator;
import com.netease.tech.uibus.UIBusService;
import router.Router;

public final class RoomTaskClickListener implements View.OnClickListener {
    public final int kind;
    public final RoomFragment roomFragment;

    public RoomTaskClickListener(RoomFragment roomFragment, int kind) {
        this.kind = kind;
        this.roomFragment = roomFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RoomFragment fragment = this.roomFragment;
                new ReportBuilder().eventName("home_rank_click").label(fragment.getCurrentTabName()).send();
                Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/app/TotalRankFragment")
                        .navigation(fragment.getContext());
                break;
            }
            default: {
                RoomFragment fragment = this.roomFragment;
                UIRouter router = ServiceLocator.getService(UIBusService.class);
                // The task center URL comes from TaskCenterUrlProvider and is opened only when the
                // shared UIRouter is available.
                if (router != null) {
                    router.openUri((String) TaskCenterUrlProvider.instance.invoke(), null);
                }
                // The task center click is reported even when no router is set and nothing opens.
                new ReportBuilder().eventName("main_task_center_click").label(fragment.getCurrentTabName()).send();
                break;
            }
        }
    }
}

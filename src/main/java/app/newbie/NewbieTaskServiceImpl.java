/*
 * Service registered under an ARouter path that resets newbie task state: it flags in
 * "user_info_sp" that task data must be requested again and that the auto popup has not shown,
 * then hides any floating view the floating controller holds.
 */
package app.newbie;

import android.content.Context;

import app.overlay.FloatingView;
import app.overlay.FloatingViewManager;
import app.support.SharedPrefsHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.service.NewbieTaskService;

@Route(
    path = "/LantaRen/NewbieTaskServiceImpl"
)
public final class NewbieTaskServiceImpl implements NewbieTaskService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void resetNewbieTask() {
        SharedPrefsHelper.getInstance("user_info_sp").putBoolean("needRequest", true, true);
        SharedPrefsHelper.getInstance("user_info_sp").putBoolean("hasAutoPop", false, true);
        // 收起浮窗
        try {
            FloatingViewManager.FloatingViewBuilder controller = FloatingViewManager.instance;
            FloatingView floatingView = null;
            if (controller != null) {
                floatingView = controller.floatingView;
            }
            if (floatingView != null) {
                floatingView.hide();
            }
        } catch (Exception e) {
        }
    }
}

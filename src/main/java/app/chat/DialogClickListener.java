/*
 * One click listener class serves six unrelated dialogs, and the constructor used decides which
 * one. Each constructor stores a target object and a kind number. onClick switches on kind, casts
 * the target back and runs the matching handler with the clicked button index. The kind a
 * constructor sets and the cast in onClick must stay in step. Any kind above 4 falls to the
 * default branch, which treats the target as a MallActivity.
 */
package app.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Process;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.bumptech.glide.Glide;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.update.AppUpdateChecker;
import com.galviza.mall.MallActivity;
import com.galviza.britenex.R;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

import app.util5.FileUtils;
import app.util5.ServiceLocator;
import app.util5.ToastUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 chat message, 1 tribe page, 2 context, 3 profile editor, 4
     * update checker, 5 mall.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Sends the same chat_follow_dialog_cancel report as ChatCancelListener, so clicking this
     * button is counted the same as cancelling.
     */
    void onClick1(ChatMessage chatMessage, DialogInterface dialogInterface, int i) {
        AnalyticsReporter.report(new Report.Builder().channelId(chatMessage.getToUserInfo().getUserId()).refer("chat_follow_dialog_cancel").action("button_click").build());
    }

    void onClick2(TribeHomePageActivity tribeHomePageActivity, DialogInterface dialogInterface, int i) {
        // Only turns on the page's refresh indicator; the dialog is left for the caller to
        // dismiss.
        tribeHomePageActivity.setRefreshing(true);
    }

    void onClick3(Context context, DialogInterface dialogInterface, int i) {
        // Clears the internal cache dir first. The external cache is cleared only when external
        // storage is mounted. The image loader's memory cache is cleared next, and the toast
        // confirms afterwards.
        FileUtils.deleteRecursively(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileUtils.deleteRecursively(context.getExternalCacheDir());
        }
        Glide.get(context).clearMemory();
        ToastUtils.showToastRes(R.string.user_cache_cleared);
        dialogInterface.dismiss();
    }

    void onClick4(UserInfoEditFragment userInfoEditFragment, DialogInterface dialogInterface, int i) {
        // Item 0 calls pickPhoto with 2 and any other item calls it with 1; a null photoManager
        // makes the click do nothing.
        if (i == 0) {
            SelectPhotoManager selectPhotoManager = userInfoEditFragment.photoManager;
            if (selectPhotoManager != null) {
                selectPhotoManager.pickPhoto(2, null);
            }
        } else {
            SelectPhotoManager selectPhotoManager2 = userInfoEditFragment.photoManager;
            if (selectPhotoManager2 != null) {
                selectPhotoManager2.pickPhoto(1, null);
            }
        }
    }

    void onClick5(AppUpdateChecker appUpdateChecker, DialogInterface dialogInterface, int i) {
        // The report call comes first because nothing after killProcess runs; finishing the
        // activity before that closes the screen.
        new ReportBuilder().eventName("force_update_exit").send();
        appUpdateChecker.activity.finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    void onClick6(MallActivity mallActivity, DialogInterface dialogInterface, int i) {
        // The located service may be null, and then only the dismiss and the report happen.
        UIRouter uIBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
        if (uIBusService != null) {
            uIBusService.openUri("melnorix://melnorix/wallet/WalletActivity?index=0", null);
        }
        dialogInterface.dismiss();
        new ReportBuilder().eventName("open_wallet").refer(mallActivity.referPage).send();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = this.kind;
        switch(i1) {
            case 0:
                onClick1(
                        (ChatMessage) this.target,
                        dialogInterface,
                        i);
                break;
            case 1:
                onClick2(
                        (TribeHomePageActivity) this.target,
                        dialogInterface,
                        i);
                break;
            case 2:
                onClick3(
                        (Context) this.target,
                        dialogInterface,
                        i);
                break;
            case 3:
                onClick4(
                        (UserInfoEditFragment) this.target,
                        dialogInterface,
                        i);
                break;
            case 4:
                onClick5(
                        (AppUpdateChecker) this.target,
                        dialogInterface,
                        i);
                break;
            // Kind 5 and any unexpected kind end up here.
            default:
                onClick6(
                        (MallActivity) this.target,
                        dialogInterface,
                        i);
                break;
        }

    }

    /**
     * Kind 2: the given context supplies the cache dirs and the image loader instance to clear.
     */
    public DialogClickListener(Context context) {
        this.kind = 2;
        this.target = context;
    }

    public DialogClickListener(ChatMessage chatMessage) {
        this.kind = 0;
        this.target = chatMessage;
    }

    public DialogClickListener(TribeHomePageActivity tribeHomePageActivity) {
        this.kind = 1;
        this.target = tribeHomePageActivity;
    }

    public DialogClickListener(UserInfoEditFragment userInfoEditFragment) {
        this.kind = 3;
        this.target = userInfoEditFragment;
    }

    public DialogClickListener(AppUpdateChecker appUpdateChecker) {
        this.kind = 4;
        this.target = appUpdateChecker;
    }

    public DialogClickListener(MallActivity mallActivity) {
        this.kind = 5;
        this.target = mallActivity;
    }
}

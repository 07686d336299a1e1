/*
 * Runnable whose behavior is fixed by an integer type code, with one shared instance per code. The
 * instances show a storage-full toast, clear the image memory cache, delete stranger chat
 * messages, or preload the game list with one of two progress listeners. Each run call performs
 * only its own action and returns.
 */
package app.task3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.chat.ConversationFragment;
import com.fentedex.news.db.ChatDatabase;
import com.bumptech.glide.Glide;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;
import com.galviza.britenex.R;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;

import kotlin.jvm.internal.Intrinsics;
import app.britenex.home.ProgressLogger;
import app.splash.ApkPlugProgressListener;
import app.util9.AccountManagerHolder;
import router.Router;

// Runnable whose action is selected by its type code.
public final class MainThreadTask implements Runnable {
    /**
     * Shared instances; run uses no per-call state, so each can be posted any number of times.
     */
    public static final MainThreadTask SD_CARD_TOAST = new MainThreadTask(0);
    public static final MainThreadTask CLEAR_IMAGE_MEMORY = new MainThreadTask(1);
    public static final MainThreadTask DELETE_STRANGER_CHATS = new MainThreadTask(2);
    public static final MainThreadTask PRELOAD_GAMES_SPLASH = new MainThreadTask(3);
    public static final MainThreadTask PRELOAD_GAMES_MORE = new MainThreadTask(4);

    public final int type;

    public MainThreadTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
                // Inflated with a null parent, so the toast's root layout parameters are set by
                // hand below.
                View view = LayoutInflater.from(BaseApp.getContext()).inflate(R.layout.more_toast_custom__layout, null);
                ((LinearLayout) view.findViewById(R.id.toast_linear)).setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                TextView textView = (TextView) view.findViewById(R.id.tv_toast);
                textView.setTextSize(14.0f);
                textView.setText(R.string.sd_card_not_enough);
                textView.setLineSpacing(10.0f, 1.0f);
                Toast toast = new Toast(BaseApp.getContext());
                // Duration 0 is Toast.LENGTH_SHORT and gravity 17 is Gravity.CENTER, so the toast
                // appears briefly in the middle of the screen.
                toast.setDuration(0);
                toast.setGravity(17, 0, 0);
                toast.setView(view);
                toast.show();
                return;
            case 1:
                // The memory cache is cleared only for a logged-in account; otherwise this case
                // does nothing.
                if (AccountManagerHolder.getInstance().isLoggedIn()) {
                    int initFlag = App.initFlag;
                    Glide.get(BaseApp.getContext()).clearMemory();
                }
                return;
            case 2:
                // Deletes the chat messages that the DAO matches on the key "stranger".
                ChatDatabase.getInstance(BaseApp.getContext()).conversationDao().delete("stranger");
                return;
            case 3:
                // The service may be missing from the router; then no preload is attempted.
                TelriRenManagerService service = Router.getInstance().getService(TelriRenManagerService.class);
                if (service != null) {
                    // The current time in milliseconds is appended to the URL, so every preload
                    // asks for a distinct address.
                    service.preload(Intrinsics.stringPlus("https://assets.example/app/game_list3.json?t=", System.currentTimeMillis()), new ApkPlugProgressListener());
                }
                return;
            // Code 4 and any other unknown code land here; it differs from case 3 only in using a
            // ProgressLogger as the listener.
            default:
                TelriRenManagerService gameService = Router.getInstance().getService(TelriRenManagerService.class);
                if (gameService != null) {
                    gameService.preload(Intrinsics.stringPlus("https://assets.example/app/game_list3.json?t=", System.currentTimeMillis()), new ProgressLogger());
                    return;
                }
                return;
        }
    }
}

/*
 * Keeps a process-wide map from download path to a stored value and offers small helpers around
 * downloads. The map is loaded from the breakpoint database and read back with a "0" default.
 * Status strings are parsed as integers and matched against fixed code sets, and durations become
 * clock text. Forgetting a download clears its cache entry and its pending-queue slot, and a
 * floating image ball can be animated from a view toward the float-ball widget. preloadCache has
 * to run on a worker thread before getCachedValue can return anything other than "0".
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galviza.britenex.R;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.util9.DensityUtils;
import app.util9.ImageLoader;
import app.util9.MediaFileUtils;
import app.util9.Md5Utils;

import collections.ListUtils;

import app.download.floatball.BallAnimationRunnable;
import app.download.floatball.FloatBallManager;

import app.task3.DownloadTaskManager;

import app.download.task.DownloadQueue;

import app.services.LayoutUtils;

import app.click3.DeepLinkTask;

import loader.HotListLoader;

public final class DownloadUtils {
    /**
     * Shared by preloadCache, which writes every stored row, getCachedValue, which reads, and
     * deleteDownloadedFile, which removes. Keys are download urls and values are the task's status
     * code as text.
     */
    public static final HashMap<String, String> valueCache = new HashMap<>();
    public static final DownloadUtils instance = null;

    /**
     * Drops the path's cached value, takes the path out of the queue's pending list, and asks the
     * media scanner to rescan it below API 29. When str is non-empty it also runs a DeepLinkTask
     * with it. The file itself is not touched here.
     */
    public static final void deleteDownloadedFile(String filePath, String str) {
        valueCache.remove(filePath);
        DownloadQueue.Companion companion = DownloadQueue.Companion;
        DownloadQueue downloadQueue = DownloadQueue.INSTANCE;
        // The pending count drops only when the path really was pending, so a second call for the
        // same path leaves the count unchanged.
        if (ListUtils.contains(downloadQueue.pendingTasks, filePath)) {
            downloadQueue.pendingTasks.remove(filePath);
            DownloadQueue.pendingState.second--;
        }
        // The scan broadcast is sent only below API 29; from API 29 on nothing is broadcast.
        if (Build.VERSION.SDK_INT < 29) {
            int flag = App.defaultFlag;
            BaseApp.getAppContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", MediaFileUtils.getDownloadUri(BaseApp.getAppContext(), filePath)));
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        HotListLoader.execute(new DeepLinkTask(str, 2));
    }

    /**
     * Builds H:MM:SS or MM:SS text, with the hour part only when there is at least one full hour
     * and a leading zero on any part below 10. Example: 3725 gives seconds 5 and minutes 62, which
     * split into 1 hour and 2 minutes, so the result is "01:02:05". 45 gives "00:45", and 36000
     * gives "10:00:00".
     */
    public static final String formatDuration(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        int hours = 0;
        // Minutes are split into hours only at 60 or more, so 59 minutes stays "59:" with no hour
        // part.
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            if (hours > 9) {
                builder.append(String.valueOf(hours));
                builder.append(":");
            } else {
                builder.append("0" + hours + ":");
            }
        }
        if (minutes > 0) {
            if (minutes > 9) {
                builder.append(String.valueOf(minutes));
                builder.append(":");
            } else {
                builder.append("0" + minutes + ":");
            }
        } else {
            builder.append("00:");
        }
        if (seconds > 9) {
            builder.append(String.valueOf(seconds));
        } else {
            builder.append(Intrinsics.stringPlus("0", Integer.valueOf(seconds)));
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "strBuilder.toString()");
        return result;
    }

    /**
     * Returns "0" for any path that preloadCache never loaded or that was removed since, and never
     * returns null.
     */
    public static final String getCachedValue(String path) {
        String value = valueCache.get(path);
        if (value == null) {
            value = "0";
        }
        return value;
    }

    /**
     * True only for codes 1, 2 and 3; text that is not an integer gives false instead of throwing.
     */
    public static final boolean isStatusActive(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        try {
            int parseInt = Integer.parseInt(status);
            return parseInt == 1 || parseInt == 2 || parseInt == 3;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when the status parses to 6.
     */
    public static final boolean isStatusComplete(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        try {
            return Integer.parseInt(status) == 6;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True for 0, 1, 2, 4 and 5. A null or non-numeric status makes parseInt throw
     * NumberFormatException, which is caught and returned as false.
     */
    public static final boolean isStatusRetryable(String status) {
        try {
            int parseInt = Integer.parseInt(status);
            return parseInt == 0 || parseInt == 1 || parseInt == 2 || parseInt == 4 || parseInt == 5;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Blocks while it reads every breakpoint row. The task manager's dispatcher must exist first,
     * because requireNonNull throws before any row is read if it is null.
     */
    @WorkerThread
    public static final void preloadCache() {
        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        int flag = App.defaultFlag;
        Context context = BaseApp.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext()");
        Objects.requireNonNull(companion.getInstance(context).getTaskDispatcher());
        BreakPointDatabaseProvider provider = BreakPointDatabaseProvider.instance;
        // When two rows share a url, the later row wins because put overwrites.
        for (BreakPointEntity entity : BreakPointDatabaseProvider.getDatabase().breakPointDao().getAll()) {
            valueCache.put(entity.url, String.valueOf(entity.status));
        }
    }

    /**
     * The file name a download of url is saved under: the Md5Utils hash of the url plus the url's
     * extension, the same name getDownloadUri gives, so one url always maps to one file.
     */
    public static final String getFileName(String url) {
        return Md5Utils.stringMd5(url) + MediaFileUtils.getFileExtension(url);
    }

    /**
     * True when a non-empty file of that name is already in the downloads folder.
     */
    public static final boolean isDownloaded(String fileName) {
        File file = MediaFileUtils.getMediaFile(fileName, true);
        return file.exists() && file.length() > 0;
    }

    /**
     * False while a task saving to that file is still waiting or running (a status of 1, 2 or 3
     * in the cache under its url), so the same video is not queued twice.
     */
    public static final boolean canDownload(String fileName) {
        for (java.util.Map.Entry<String, String> entry : valueCache.entrySet()) {
            if (isStatusActive(entry.getValue()) && TextUtils.equals(getFileName(entry.getKey()), fileName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing if no FloatBallManager instance exists. Otherwise it places a hidden 32 dp
     * image at the view's screen position, loads the URL circle-cropped with a default
     * placeholder, and posts a BallAnimationRunnable.
     */
    public static final void showDownloadBall(View view, String imageUrl) {
        Intrinsics.checkNotNullParameter(view, "yourView");
        Intrinsics.checkNotNullParameter(imageUrl, "yourImage");
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        FloatBallManager.Companion companion = FloatBallManager.Companion;
        float x = location[0];
        float y = location[1];
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        FloatBallManager manager = FloatBallManager.instance;
        if (manager != null) {
            Intrinsics.checkNotNullParameter(imageUrl, "url");
            AppCompatImageView ballImage = new AppCompatImageView(manager.getActivity());
            // 4 is View.INVISIBLE: the image keeps its place in the layout but is not drawn yet.
            ballImage.setVisibility(4);
            ballImage.setImageResource(R.drawable.add_alert);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(manager.getActivity(), 32), DensityUtils.dp2px(manager.getActivity(), 32));
            // Lines the ball's left edge up with x in both directions. In LTR, with a width of
            // 1080 px, x of 200 and 32 dp as 96 px, marginEnd is 1080 - 200 - 96 = 784, so the
            // ball spans 200 to 296. In RTL the end side is the left, so marginEnd is x itself.
            if (LayoutUtils.isRtl(manager.getActivity())) {
                params.setMarginEnd((int) x);
            } else {
                params.setMarginEnd(manager.getActivity().getResources().getDisplayMetrics().widthPixels - (int) x - DensityUtils.dp2px(manager.getActivity(), 32));
            }
            params.topMargin = (int) y;
            // Gravity.END
            params.gravity = 8388613;
            ImageLoader.load(manager.getActivity(), imageUrl, ballImage, R.drawable.ic_download_default, R.drawable.ic_download_default,
                    new CircleCrop());
            FrameLayout layout = manager.findContentFrame(manager.getActivity());
            if (layout != null) {
                layout.addView(ballImage, params);
                // The new image is added on top, so the float view is raised again to stay above
                // it.
                layout.bringChildToFront(manager.getFloatView());
            }
            int[] target = new int[2];
            ConstraintLayout ball = manager.getFloatView().getBinding().clBall;
            Intrinsics.checkNotNullExpressionValue(ball, "floatView.binding.clBall");
            // Posting defers the runnable until the ball layout has been laid out, so it sees real
            // positions.
            ball.post(new BallAnimationRunnable(ball, target, manager, x, y, ballImage));
        }
    }

    /**
     * Starts the download center activity and passes from as the EXTRA_FROM extra.
     */
    public static final void openDownloadCenter(Context context, String from) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, DownloadCenterActivity.class);
        intent.putExtra("EXTRA_FROM", from);
        context.startActivity(intent);
    }
}

/*
 * Feeds a RecyclerView with download entries, one CommonViewHolder per entry, and refreshes rows
 * in place as download progress changes. Callers fill the shared tasks list and call
 * notifyTaskChanged with a payload, and RecyclerView then routes that payload to the
 * three-argument onBindViewHolder. Payload 19 updates only the status, size, progress and icon
 * views, using the entry's BreakPointEntity and the DownloadTaskManager singleton. An empty
 * payload or any other payload falls back to a full CommonViewHolder.bind. Positions are read from
 * tasks at bind time, so changes to the list must be matched by the right notify calls.
 */
package com.fentedex.news.download.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download2.DownloadUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import app.task3.DownloadTaskManager;

import app.model2.DownloadEntity;

import breakpoint.BreakPointEntity;

import download.DownloadRunnable;

public final class DownloadTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data for every position. As a CopyOnWriteArrayList, each write copies the array, so
     * a reader iterating it sees a fixed snapshot even while another thread adds or removes tasks.
     */
    public final List<DownloadEntity> tasks;
    public boolean selected;
    public final Context context;

    public DownloadTaskAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        tasks = new CopyOnWriteArrayList<>();
    }

    /**
     * Locates the task by equals() in tasks and forwards the payload list to notifyItemChanged. A
     * task not in the list is ignored instead of notifying position -1.
     */
    public final void notifyTaskChanged(DownloadEntity task, List<Object> list) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (tasks.indexOf(task) >= 0) {
            notifyItemChanged(tasks.indexOf(task), list);
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only CommonViewHolder instances are bound; onCreateViewHolder never produces any other
        // kind.
        if (holder instanceof CommonViewHolder) {
            ((CommonViewHolder) holder).bind(tasks.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CommonViewHolder commonViewHolder;
        // Every view type yields a CommonViewHolder with its adapter field pointing back here.
        // getItemViewType always returns 11, so the first branch is the one taken.
        if (viewType == 11) {
            commonViewHolder = new CommonViewHolder(parent, context);
            commonViewHolder.setAdapter(this);
        } else {
            commonViewHolder = new CommonViewHolder(parent, context);
            commonViewHolder.setAdapter(this);
        }
        return commonViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (holder instanceof CommonViewHolder) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            // The entry is read by position, so tasks must already hold the item that the notify
            // call referred to.
            DownloadEntity data = tasks.get(position);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            if (!payloads.isEmpty()) {
                Object obj = payloads.get(0);
                Integer auditState = null;
                if (obj instanceof Integer) {
                    auditState = (Integer) obj;
                }
                // Payload 19 refreshes only the progress and state views instead of rebinding the item
                if (auditState != null && auditState.intValue() == 19) {
                    // These resets run before the per-status branches because holders are
                    // recycled. Without them, a row could keep the red drawable, hidden progress
                    // bar or empty enter icon left by a failed or finished task it showed earlier.
                    commonViewHolder.getStatusView().setTextColor(ResourceUtils.getColor(commonViewHolder.getContext(), R.color.color_50));
                    commonViewHolder.getSizeView().setTextColor(ResourceUtils.getColor(commonViewHolder.getContext(), R.color.color_50));
                    commonViewHolder.getStateIcon().setVisibility(View.GONE);
                    commonViewHolder.getProgressBar().setVisibility(View.VISIBLE);
                    commonViewHolder.getProgressBar().setProgressDrawable(commonViewHolder.getContext().getResources().getDrawable(R.drawable.progress_horizontal_green));
                    commonViewHolder.getEnterIcon().setImageResource(R.drawable.fore_ground_download_enter_20);

                    BreakPointEntity breakPointEntity = data.breakPoint;
                    q_2 unit = null;
                    if (breakPointEntity != null) {
                        // Shows lastUpdateTime over downloadedBytes, both in MB. Each value is
                        // first divided by 1024 as a long, then by 1024.0f. For example, 1572864 /
                        // 1024 gives 1536, and 1536 / 1024.0f gives 1.5 before DecimalFormat
                        // formats it.
                        commonViewHolder.getProgressTextView().setText(commonViewHolder.getDecimalFormat().format(Float.valueOf(breakPointEntity.lastUpdateTime / 1024L / 1024.0f)) + "MB/" + commonViewHolder.getDecimalFormat().format(Float.valueOf(breakPointEntity.downloadedBytes / 1024L / 1024.0f)) + "MB");
                        // The percentage divides by one hundredth of downloadedBytes. For example,
                        // with lastUpdateTime 52428800 and downloadedBytes 104857600, the divisor
                        // is 1048576 and the progress is 50. A divisor of zero gives 0
                        // instead of dividing.
                        int i = breakPointEntity.downloadedBytes / 100 == 0L ? 0 : (int) (breakPointEntity.lastUpdateTime / (breakPointEntity.downloadedBytes / 100));
                        commonViewHolder.getProgressBar().setProgress(i);
                        unit = q_2.a;
                    }
                    // unit is set only inside the non-null branch above, so this block runs
                    // exactly when state is null.
                    if (unit == null) {
                        commonViewHolder.getProgressTextView().setText("0MB");
                        commonViewHolder.getProgressBar().setProgress(0);
                        commonViewHolder.getSizeView().setVisibility(View.GONE);
                    }
                    BreakPointEntity breakPointEntity2 = data.breakPoint;
                    // With no saved state, the label depends on the manager's runnable for this
                    // URL. If a runnable exists and is not cancelled, the row shows the waiting
                    // text; otherwise it shows the pause text. The method returns so the status
                    // branches below never see a null state.
                    if (breakPointEntity2 == null) {
                        commonViewHolder.getProgressBar().setProgress(0);

                        String url = data.url;
                        Intrinsics.checkNotNullParameter(url, "url");
                        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
                        int i2 = App.defaultFlag;
                        // The application context is passed to getInstance, so the lookup uses the
                        // manager singleton that is tied to the app.
                        Context a = BaseApp.getAppContext2();
                        Intrinsics.checkNotNullExpressionValue(a, "getAppContext()");
                        DownloadRunnable downloadRunnable = companion.getInstance(a).getStateByUrl(url);
                        boolean waiting = downloadRunnable != null && !downloadRunnable.cancelled;
                        commonViewHolder.getStatusView().setText(waiting ? commonViewHolder.getContext().getResources().getString(R.string.waiting) : commonViewHolder.getContext().getResources().getString(R.string.lannetro_pause));
                        return;
                    }
                    Integer auditState2 = breakPointEntity2.status;
                    boolean z2 = auditState2 != null && auditState2.intValue() == 1;
                    // Statuses 1 and 2 share the waiting label. The size view becomes INVISIBLE
                    // rather than GONE, so it keeps its space in the layout.
                    if (z2 || (auditState2 != null && auditState2.intValue() == 2)) {
                        commonViewHolder.getStatusView().setText(commonViewHolder.getContext().getResources().getString(R.string.waiting));
                        commonViewHolder.getSizeView().setVisibility(View.INVISIBLE);
                        return;
                    } else if (auditState2 != null && auditState2.intValue() == 3) {
                        commonViewHolder.getStateIcon().setVisibility(View.VISIBLE);
                        commonViewHolder.getStateIcon().setImageResource(R.drawable.ic_download_pause);
                        commonViewHolder.getSizeView().setVisibility(View.VISIBLE);
                        TextView textView = commonViewHolder.getSizeView();
                        DecimalFormat decimalFormat = commonViewHolder.getDecimalFormat();
                        DownloadTaskManager.Companion companion2 = DownloadTaskManager.Companion;
                        Long l = companion2.getTimestamps().get(data.url);
                        textView.setText(Intrinsics.stringPlus(decimalFormat.format(l == null ? 0L : l.longValue()), "K/S"));
                        commonViewHolder.getStatusView().setText(commonViewHolder.getContext().getResources().getString(R.string.downloading));
                        commonViewHolder.getSizeView().setTextColor(commonViewHolder.getContext().getResources().getColor(R.color.text_green));
                        return;
                    } else if (auditState2 != null && auditState2.intValue() == 5) {
                        commonViewHolder.getStateIcon().setVisibility(View.VISIBLE);
                        commonViewHolder.getStateIcon().setImageResource(R.drawable.ic_download_retry);
                        commonViewHolder.getSizeView().setVisibility(View.GONE);
                        commonViewHolder.getProgressBar().setProgressDrawable(commonViewHolder.getContext().getResources().getDrawable(R.drawable.progress_horizontal_red));
                        commonViewHolder.getStatusView().setText(commonViewHolder.getContext().getResources().getString(R.string.failed));
                        commonViewHolder.getStatusView().setTextColor(commonViewHolder.getContext().getResources().getColor(R.color.watermelon));
                        return;
                    } else if (auditState2 != null && auditState2.intValue() == 4) {
                        commonViewHolder.getStateIcon().setVisibility(View.VISIBLE);
                        commonViewHolder.getStateIcon().setImageResource(R.drawable.ic_download_start);
                        commonViewHolder.getSizeView().setVisibility(View.GONE);
                        commonViewHolder.getStatusView().setText(commonViewHolder.getContext().getResources().getString(R.string.lannetro_pause));
                        return;
                    } else if (auditState2 != null && auditState2.intValue() == 6) {
                        commonViewHolder.getSizeView().setVisibility(View.GONE);
                        commonViewHolder.getProgressBar().setVisibility(View.GONE);
                        commonViewHolder.getProgressBar().setProgress(100);
                        commonViewHolder.getEnterIcon().setImageDrawable(null);
                        int i2 = 0;
                        // The duration comes from the first microblog's videoTime and is truncated
                        // to int. An empty microblogVOS list gives 0.
                        if (!data.article.microblogVOS.isEmpty()) {
                            i2 = (int) data.article.microblogVOS.get(0).videoTime;
                        }
                        TextView textView2 = commonViewHolder.getStatusView();
                        DownloadUtils repository = DownloadUtils.instance;
                        textView2.setText(DownloadUtils.formatDuration(i2));

                        TextView textView3 = commonViewHolder.getProgressTextView();
                        DecimalFormat decimalFormat2 = commonViewHolder.getDecimalFormat();
                        BreakPointEntity breakPointEntity3 = data.breakPoint;
                        // Shows the file size as downloadedBytes in MB, using the same
                        // long-then-float division as the progress text. With no state, it shows
                        // 0.
                        textView3.setText(Intrinsics.stringPlus(decimalFormat2.format(Float.valueOf((breakPointEntity3 == null ? 0L : breakPointEntity3.downloadedBytes) / 1024 / 1024.0f)), "MB"));
                        return;
                    } else {
                        // Any other status keeps only the common resets applied at the top of the
                        // payload path.
                        return;
                    }
                }
            }
            // Reached when payloads is empty, when the first payload is not an Integer, or when it
            // is not 19, so the whole item is rebound.
            commonViewHolder.bind(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 11, so all rows share a single recycling pool.
        return 11;
    }
}

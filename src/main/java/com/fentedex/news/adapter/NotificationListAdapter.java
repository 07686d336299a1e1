/*
 * Shows a push notification history list in which each NotificationBean's type picks both the row
 * layout and what a tap opens. onCreateViewHolder maps the types to picture rows, video rows, a
 * turn-on-push prompt (-1), a no-more footer (-2) or an empty row. onBindViewHolder hands the
 * position to that holder's bind. The inner holders read the shared notifications list and the
 * activity and fragment given to the constructor. Taps start detail screens or route an action
 * URL, post a background task for the notification, and send analytics; binding picture and video
 * rows also sends an exposure report each time.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListNotification;
import com.fentedex.news.data.NotificationBean;
import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.DispatchTask;
import badge.NotificationBadge;
import app.callback3.LayoutInflaterUtils;
import app.callback3.NotificationUpdateTask;
import app.device.CommonUtils;
import app.util6.ArticleNavigator;
import app.push.NotificationUtils;
import app.util9.AppUtilHolder;
import app.util9.ImageLoader;
import app.util9.ServiceLocator;

public class NotificationListAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill and change this list and must notify the adapter afterward. Entries of type -1
     * and -2 are placeholder rows whose data is never read.
     */
    public List<NotificationBean> notifications = new ArrayList<>();

    /**
     * Used for resources, image loading and starting screens, so it must be non-null while rows
     * are bound or tapped.
     */
    public Activity activity;

    /**
     * Only passed on when opening the notification settings.
     */
    public Fragment fragment;

    public NotificationListAdapter(Activity activity,Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type doubles as the view type, so a type not listed in onCreateViewHolder
        // gets the empty fallback row.
        return notifications.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NotificationViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NotificationViewHolder notificationViewHolder;

        // Types 1, 4, 7 and 8 get the single-picture layout, and 2, 3, 5 and 6 the video layout.
        // -1 gets the turn-on prompt, -2 the footer, and anything else the fallback.
        switch (viewType) {
            case 1:
            case 4:
            case 7:
            case 8:
                notificationViewHolder = new PicNotificationViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_list_single_pic, parent, false));
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                notificationViewHolder = new VideoNotificationViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_video_noti_layout, parent, false));
                break;
            case -1:
                notificationViewHolder = new TurnOnPushViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_notification_turn_on_layout, parent, false));
                break;
            case -2:
                notificationViewHolder = new SavedLoadViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_saved_load, parent, false));
                break;
            default:
                notificationViewHolder = new UncertainViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_time_line_uncertain, parent, false));
                break;
        }

        return notificationViewHolder;
    }

    /**
     * The holders are inner classes so they can reach the adapter's list and activity. bind takes
     * the adapter position and reads the current bean from the list.
     */
    public abstract class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    /**
     * Fallback for unknown types: it shows the layout as inflated and binds no data.
     */
    public class UncertainViewHolder extends NotificationViewHolder {

        public UncertainViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class SavedLoadViewHolder extends NotificationViewHolder {

        public final TextView savedLoadView;

        public SavedLoadViewHolder(@NonNull View itemView) {
            super(itemView);
            savedLoadView = itemView.findViewById(R.id.saved_load);
        }

        @Override
        public void bind(int position) {
            // The text is taken from the activity's resources, so the footer follows the app's
            // current locale.
            savedLoadView.setText(activity.getResources().getString(R.string.no_more_notifications));

        }
    }

    public class TurnOnPushViewHolder extends NotificationViewHolder implements View.OnClickListener {

        public TurnOnPushViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the container view is listened to, and onClick checks its id again.
            itemView.findViewById(R.id.cl_turn_on_push_notification).setOnClickListener(this);
        }

        @Override
        public void bind(int position) {

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cl_turn_on_push_notification) {
                // When the system has notifications blocked for the app, the settings screen is
                // opened and the list is left as is. The prompt row stays until a later tap finds
                // notifications enabled.
                if (!NotificationUtils.isNotificationEnabled(activity)) {
                    NotificationUtils.Holder.INSTANCE.openNotificationSettings(activity, null);
                }else {
                    // With system permission granted but the in-app switch off, the switch is
                    // turned on and the prompt row is removed. If the switch is already on,
                    // nothing changes except the report below.
                    if (!CommonUtils.isNotificationOn()) {
                        CommonUtils.setNotificationOn(true);
                        // Checking the type at index 0 keeps a tap from removing a real
                        // notification when the prompt is not first.
                        if (NotificationListAdapter.this.notifications.get(0).type == -1) {
                            notifications.remove(0);
                            notifyDataSetChanged();
                        }
                    }
                }
                // The click report is sent on every tap, whichever branch ran.
                AnalyticsReporter.reportExposure(null, null, "button_click", "refer_push_history_turn_on");
            }
        }
    }

    public class VideoNotificationViewHolder extends NotificationViewHolder {

        public final CircleImageView picView;
        public final TextView titleView;
        public final TextView sourceView;
        public final TextView durationView;
        public final ImageView playIcon;
        public final View rootView;

        public VideoNotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Hides the publish time, comment icon and count, not-interest and logo views of the
            // shared video layout, which this list never fills.
            itemView.findViewById(R.id.publish_time).setVisibility(View.GONE);
            itemView.findViewById(R.id.comment_pic).setVisibility(View.GONE);
            itemView.findViewById(R.id.comment_num).setVisibility(View.GONE);
            itemView.findViewById(R.id.not_interest).setVisibility(View.GONE);
            itemView.findViewById(R.id.logo_img).setVisibility(View.GONE);
            picView = itemView.findViewById(R.id.pic);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            sourceView = itemView.findViewById(R.id.source);
            durationView = itemView.findViewById(R.id.tv_duration);
            playIcon = itemView.findViewById(R.id.iv_pause);
            rootView = itemView;
        }

        @Override
        public void bind(int position) {
            // Only ListNotification data is bound; other data leaves the views and the click
            // listener as they were.
            if (notifications.get(position).data instanceof ListNotification) {
                final ListNotification listNotification = (ListNotification) notifications.get(position).data;
                if (listNotification == null) {
                    return;
                }
                titleView.setText(listNotification.getContent());
                // Each optional field hides its view when empty, so a recycled row never keeps an
                // old picture, author or duration.
                if (!TextUtils.isEmpty(listNotification.getImgUrl())) {
                    ImageLoader.loadImage(activity, listNotification.getImgUrl(), picView, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    picView.setVisibility(View.VISIBLE);
                } else {
                    picView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(listNotification.getAuthor())) {
                    sourceView.setText(listNotification.getAuthor());
                    sourceView.setVisibility(View.VISIBLE);
                } else {
                    sourceView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(listNotification.getDuration())) {
                    durationView.setText(listNotification.getDuration());
                    durationView.setVisibility(View.VISIBLE);
                } else {
                    durationView.setVisibility(View.GONE);
                }
                // Type 6 shows the listen icon, and the other video types show the video icon.
                playIcon.setImageResource(notifications.get(position).type == 6 ? R.drawable.icons_listen_btn : R.drawable.icons_video);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing without a notification id, not even the read update.
                        if (TextUtils.isEmpty(listNotification.getNotificationId())) return;
                        // The type is read at tap time through the captured position, so the list
                        // must not have shifted since the row was bound.
                        int type = notifications.get(position).type;
                        // Types 5 and 2 open through ArticleNavigator with different refer tags.
                        // Type 3 opens the lannetro detail screen with VIDEO_ID, and type 6 opens the
                        // news detail screen with key_news_id.
                        switch (type) {
                            case 5:
                                ArticleNavigator.navigate(activity, listNotification.getNotificationId(), "refer_push_history_youtube");
                                break;
                            case 2:
                                ArticleNavigator.navigate(activity, listNotification.getNotificationId(), "refer_push_history_video");
                                break;
                            case 3:
                                Intent intent = new Intent(activity, LannetroDetailsActivity.class);
                                intent.putExtra("VIDEO_ID", listNotification.getNotificationId());
                                activity.startActivity(intent);
                                break;
                            case 6:
                                intent = new Intent(activity, NewsDetailActivity.class);
                                intent.putExtra("key_news_id", listNotification.getNotificationId());
                                activity.startActivity(intent);
                                break;
                        }
                        // Only the first tap on an unread item clears the shared unread flag and
                        // marks the item read in memory.
                        if (listNotification.getIsRead() == 0){
                            NotificationBadge.setHasUnread(false);
                            listNotification.setIsRead(1);
                        }
                        // The update task is posted with 1 on every tap, whether or not the item
                        // was already read. The picture rows' action-URL path passes 0 instead.
                        AppUtilHolder.postDaemon(new NotificationUpdateTask(listNotification,1));

                        // Type 6 sends no click report.
                        if (notifications.get(position).type == 2){
                            AnalyticsReporter.reportExposure(null,"1", "button_click", "refer_push_history_video");
                        }else if (notifications.get(position).type == 5){
                            AnalyticsReporter.reportExposure(null,"1", "button_click", "refer_push_history_youtube");
                        }else if (notifications.get(position).type == 3){
                            AnalyticsReporter.reportExposure(null,"1", "button_click", "refer_push_history_lannetro");
                        }
                    }
                });

                // Exposure is reported on every bind, so scrolling a row back into view reports it
                // again; type 6 is never reported.
                if (notifications.get(position).type == 2){
                    AnalyticsReporter.reportExposure(null,"1", "01", "refer_push_history_video");
                }else if (notifications.get(position).type == 5){
                    AnalyticsReporter.reportExposure(null,"1", "01", "refer_push_history_youtube");
                }else if (notifications.get(position).type == 3){
                    AnalyticsReporter.reportExposure(null,"1", "01", "refer_push_history_lannetro");
                }
            }
        }
    }

    public class PicNotificationViewHolder extends NotificationViewHolder {

        public final CircleImageView picView;
        public final TextView titleView;
        public final TextView sourceView;
        public final View itemView;

        public PicNotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Same hiding as the video row, plus the listening error container this layout also
            // holds.
            itemView.findViewById(R.id.publish_time).setVisibility(View.GONE);
            itemView.findViewById(R.id.comment_pic).setVisibility(View.GONE);
            itemView.findViewById(R.id.comment_num).setVisibility(View.GONE);
            itemView.findViewById(R.id.not_interest).setVisibility(View.GONE);
            itemView.findViewById(R.id.logo_img).setVisibility(View.GONE);
            itemView.findViewById(R.id.listening_error_container_layout).setVisibility(View.GONE);
            picView = itemView.findViewById(R.id.pic);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            sourceView = itemView.findViewById(R.id.source);
            // This field shadows ViewHolder.itemView and holds the same view.
            this.itemView = itemView;
        }

        @Override
        public void bind(int position) {
            if (notifications.get(position).data instanceof ListNotification) {
                final ListNotification listNotification = (ListNotification) notifications.get(position).data;
                if (listNotification == null) {
                    return;
                }
                titleView.setText(listNotification.getContent());
                if (!TextUtils.isEmpty(listNotification.getImgUrl())) {
                    ImageLoader.loadImage(activity, listNotification.getImgUrl(), picView, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    picView.setVisibility(View.VISIBLE);
                } else {
                    picView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(listNotification.getAuthor())) {
                    sourceView.setText(listNotification.getAuthor());
                    sourceView.setVisibility(View.VISIBLE);
                } else {
                    sourceView.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(listNotification.getNotificationId())) return;
                        // A non-empty action URL wins over the type switch whenever a router
                        // service is found. The URL is opened with "isPush=true" replaced by
                        // "isPush=false", reported, and the update task is posted with 0, and then
                        // the tap ends. For example, "...?isPush=true&id=9" opens as
                        // "...?isPush=false&id=9".
                        if (!TextUtils.isEmpty(listNotification.getActionUrl())) {

                            UIRouter router = ServiceLocator.getService(UIBusService.class);
                            // With no router, the tap falls through to the type switch below.
                            if (router != null) {
                                router.openUri(listNotification.getActionUrl().replace("isPush=true", "isPush=false"), null);

                                AnalyticsReporter.report(new Report.Builder().itemId(listNotification.getActionUrl()).refer("refer_push_history_news").build());
                                AppUtilHolder.postDaemon(new NotificationUpdateTask(listNotification, 0));
                                return;
                            }
                        }
                        int type = notifications.get(position).type;
                        // Case 6 has no body and falls into case 1, so both open the news detail
                        // screen. Type 4 opens match details with MATCH_ID. Type 7 launches the
                        // topic screen with the special coverage id rather than the notification
                        // id, and type 8 starts the live screen.
                        switch (type) {
                            case 6:

                            case 1: {
                                Intent intent = new Intent(activity, NewsDetailActivity.class);
                                intent.putExtra("key_news_id", listNotification.getNotificationId());
                                activity.startActivity(intent);
                                break;
                            }
                            case 4: {
                                Intent intent = new Intent(activity, MatchDetailsActivity.class);
                                intent.putExtra("MATCH_ID", listNotification.getNotificationId());
                                activity.startActivity(intent);
                                break;
                            }
                            case 7:
                                SpecialTopicActivity.launch(activity, listNotification.getSpecialCoverageId(), null, null);
                                break;
                            case 8:
                                LorvaZoActivity.start(activity, listNotification.getNotificationId());
                                break;
                        }

                        // On this path a DispatchTask is posted instead of NotificationUpdateTask,
                        // and neither the read flag nor the unread badge is touched.
                        AppUtilHolder.postDaemon(new DispatchTask(listNotification));
                        // Types 7 and 8 send no click report.
                        if (type == 1 || type == 4){
                            AnalyticsReporter.reportExposure(null,"0", "button_click", "refer_push_history_news");
                        }else if (type == 6){
                            AnalyticsReporter.reportExposure(null,"0", "button_click", "refer_push_history_listening");
                        }
                    }
                });
                // Exposure uses the ListNotification's own type, while the click path uses the
                // bean's type from the list.
                int type = listNotification.getType();
                if (type == 1 || type == 4){
                    AnalyticsReporter.reportExposure(null,"0", "01", "refer_push_history_news");
                }else if (type == 6) {
                    AnalyticsReporter.reportExposure(null,"0", "01", "refer_push_history_listening");
                }
            }
        }
    }
}

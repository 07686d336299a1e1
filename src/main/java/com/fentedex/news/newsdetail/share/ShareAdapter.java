/*
 * Shows the rows of a share sheet and carries out the chosen target when a row is tapped. Each
 * ShareTarget's rank decides both how its row is drawn and what a tap does. Rank 0 sends text to a
 * resolved app, 1 opens the item's label as a URI, 2 reposts the item inside this app through the
 * UI router, and 3 copies the share link. The DialogFragment starts the resulting activities and
 * is dismissed afterwards. Both listener and dataSource are cast to ShareDialogFragment, which
 * supplies the share text, the short link, the report calls and dismissal.
 */
package com.fentedex.news.newsdetail.share;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.KeywordPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ArticleBinder;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VoteData;
import com.google.gson.Gson;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import account.PageTracker;

import app.callback3.ReferReporter;
import app.core2.AppInfo;
import share.ShareTarget;
import app.task.ReportActions;
import app.ui.CustomToast;
import app.util9.EventBus;
import app.util9.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter {
    /**
     * The dialog that holds the list; used to start activities, to check for an attached activity
     * and to dismiss after a repost.
     */
    public final DialogFragment fragment;
    public final List<ShareTarget> shareItems;
    /**
     * Chooses between the top-list and other-list row layouts in onCreateViewHolder.
     */
    public final boolean isTopList;
    /**
     * Sent as the subject of the plain-text share intent.
     */
    public final String shareSource;

    public interface ShareListener {
    }

    public interface ShareSource {
    }

    /**
     * Not set by the constructor; while it is null, copy link and app shares skip their share
     * report, the share broadcast and dismissing the dialog. Any value set here is cast to
     * ShareDialogFragment.
     */
    public ShareListener listener;
    /**
     * Cast to ShareDialogFragment wherever the share text or short link is read, so it must be
     * that fragment.
     */
    @NonNull public ShareSource dataSource;

    public ShareAdapter(@NonNull DialogFragment fragment,
                        @NonNull List<ShareTarget> shareItems,
                        boolean isTopList,
                        String title,
                        String url,
                        String shareSource,
                        ShareSource dataSource) {
        this.fragment = fragment;
        this.shareItems = shareItems;
        this.isTopList = isTopList;
        this.shareSource = shareSource;
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ShareViewHolder(LayoutInflater.from(context).inflate(
                isTopList ? R.layout.more_item_share_top_list : R.layout.more_item_share_other_list,
                null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder itemViewHolder = (ShareViewHolder) holder;
        ShareTarget item = shareItems.get(position);
        itemViewHolder.shareItem = item;
        // Rank 0 rows describe an installed app and use the system label and icon. A few known
        // packages get bundled icons instead, and Twitter also gets a fixed label.
        if(item.rank == 0) {
            itemViewHolder.labelView.setText(item.resolveInfo.activityInfo.loadLabel(BaseApp.getAppContext2().getPackageManager()).toString());
            if("com.twitter.android".equals(itemViewHolder.shareItem.resolveInfo.activityInfo.packageName)) {
                itemViewHolder.iconView.setImageResource(R.drawable.share_twitter);
                itemViewHolder.labelView.setText(R.string.twitter);
            } else if("com.facebook.katana".equals(itemViewHolder.shareItem.resolveInfo.activityInfo.packageName)) {
                itemViewHolder.iconView.setImageResource(R.drawable.share_facebook);
            } else if ("com.facebook.lite".equals(itemViewHolder.shareItem.resolveInfo.activityInfo.packageName)){
                itemViewHolder.iconView.setImageResource(R.drawable.ic_facebook_lite);
            } else if("com.whatsapp".equals(itemViewHolder.shareItem.resolveInfo.activityInfo.packageName)) {
                itemViewHolder.iconView.setImageResource(R.drawable.share_whatsapp);
            } else {
                itemViewHolder.iconView.setImageDrawable(itemViewHolder.shareItem.resolveInfo.activityInfo.loadIcon(BaseApp.getAppContext2().getPackageManager()));
            }
        } else if(item.rank == 1) {
            // Ranks 1 to 3 use a fixed icon and label; a row with any other rank sets neither, so
            // a recycled holder keeps what it last showed.
            itemViewHolder.iconView.setImageResource(R.drawable.ic_download);
            itemViewHolder.labelView.setText(R.string.download);
        } else if(item.rank == 2) {
            itemViewHolder.iconView.setImageResource(R.mipmap.ic_more_launcher);
            itemViewHolder.labelView.setText(R.string.repost);
        } else if (item.rank == 3) {
            itemViewHolder.iconView.setImageResource(R.drawable.ic_copy_link);
            itemViewHolder.labelView.setText(R.string.copy_link);
        }
    }

    @Override
    public int getItemCount() {
        return shareItems.size();
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;
        public ImageView iconView;
        /**
         * Set on every bind so the click handler acts on the target currently shown in this row.
         */
        public ShareTarget shareItem;

        ShareViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.share_app_name);
            iconView = itemView.findViewById(R.id.shareImage);
            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rank 2 reposts the item into this app; it needs the item's circle and an activity
            // attached to the dialog, or the tap does nothing.
            if(shareItem.rank == 2) {
                if(shareItem.circle == null || fragment.getActivity() == null) {
                    return;
                }

                ICircle circle = shareItem.circle;
                if(circle != null) {
                    // 类型为 7002 的文章没有原内容时不转发
                    if (circle.getMediaType() == 7002 && circle instanceof ListArticle) {
                        ListArticle vo = (ListArticle) circle;
                        if (vo.originContent == null) {
                            return;
                        }
                    }

                    String sourceType = circle.getSourceType();

                    // The repost is reported before any wrapping or routing, so it is reported
                    // even if no router is found later. Progress is Offline or Online from
                    // isOffline, and followTopics is push only when the page tracker is in push
                    // mode.
                    AnalyticsReporter.report(new Report.Builder()
                            .itemId(circle.getId())
                            .channelId("share")
                            .sourceType(sourceType)
                            .sid(circle.getSid())
                            .action("repost")
                            .progress(circle.isOffline() ? "Offline" : "Online")
                            .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                            .refer("list_share")
                            .build());

                    // Non-article items are wrapped in a fresh ListArticle whose showStyle selects
                    // the card: videos default to 201, votes use 600 and audio 401, and each
                    // wrapped card goes through ArticleBinder.bindArticle. Any other circle must
                    // already be a ListArticle, or the cast fails.
                    ListArticle cardVO = new ListArticle();
                    if(circle instanceof ListVideo) {
                        ListVideo videoVO = (ListVideo)circle;
                        ArrayList<ListVideo> videos = new ArrayList<>();
                        videos.add(videoVO);
                        cardVO.videos = videos;
                        String showStyle = videoVO.showStyle;
                        if (showStyle != null) {
                            // The video's showStyle arrives as a string, so it must hold a decimal
                            // integer for parseInt.
                            cardVO.showStyle = Integer.parseInt(showStyle);
                        } else {
                            cardVO.showStyle = 201;
                        }
                        ArticleBinder.bindArticle(cardVO);
                    } else if(circle instanceof VoteData) {
                        cardVO.voteVO = (VoteData)circle;
                        cardVO.showStyle = 600;
                        ArticleBinder.bindArticle(cardVO);
                    } else if(circle instanceof AudioVO) {
                        cardVO.audioVO = (AudioVO)circle;
                        cardVO.showStyle = 401;
                        ArticleBinder.bindArticle(cardVO);
                    } else {
                        cardVO = (ListArticle) circle;
                    }
                    // The card travels as JSON under the source key, and the Intent only serves to
                    // build that extras bundle for openUri. Without a router nothing opens and the
                    // dialog stays up.
                    UIRouter router = ServiceLocator.getService(UIBusService.class);
                    if(router != null) {
                        Intent intent = new Intent();
                        String cardVOStr = new Gson().toJson(cardVO);
                        intent.putExtra("source", cardVOStr);
                        router.openUri(Uri.parse("morebuzz://post_repost"), intent.getExtras());
                        fragment.dismissAllowingStateLoss();
                    }
                }
            } else if (shareItem.rank == 3) {
                // Copy link prefers the short link and falls back to the full share text when the
                // short link is null or empty.
                ShareDialogFragment source = (ShareDialogFragment) dataSource;
                String shareTarget = !TextUtils.isEmpty(source.cachedShareUrl) ? source.cachedShareUrl : source.shareText;
                // A clipboard failure is swallowed, and the toast below still says the link was
                // copied.
                try {
                    ClipboardManager cm = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("Label", shareTarget);
                    if(cm != null)
                        cm.setPrimaryClip(data);
                } catch(Exception ignore) {
                }
                Toast toast = CustomToast.showNormalToast(BaseApp.getAppContext2(),BaseApp.getAppContext2().getString(R.string.link_copied), Toast.LENGTH_LONG);
                toast.show();
                // Reported as copy_link, then the dialog is closed.
                if (listener != null) {
                    ((ShareDialogFragment) listener).reportShare("copy_link");
                    ((ShareDialogFragment) listener).dismissIfActive();
                }
            } else {
                // Every rank other than 2 and 3 lands here; the send intent is built before the
                // rank is checked but is only used for rank 0.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (shareItem != null) {
                    // Any target in this branch, including rank 1, publishes the item's id on the
                    // event bus when that id is not empty.
                    if (shareItem.circle != null && !TextUtils.isEmpty(shareItem.circle.getId())) {
                        EventBus eventBus = EventBus.Holder.INSTANCE;
                        eventBus.subject.onNext(new KeywordPayload(this.shareItem.circle.getId()));
                    }
                }
                // Rank 0 sends plain text straight to the chosen app by naming its activity
                // component.
                if(shareItem.rank == 0) {
                    intent.setClassName(shareItem.resolveInfo.activityInfo.packageName,
                            shareItem.resolveInfo.activityInfo.name);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSource);
                    String text;
                    if("com.twitter.android".equals(shareItem.resolveInfo.activityInfo.packageName)) {
                        // For the three social apps, the share text loses one trailing newline,
                        // every _share_ marker becomes an app tag, and a shareTo parameter plus a
                        // newline is appended. For example, "…?s=_share_\n" becomes
                        // "…?s=share_twitter&shareTo=twitter\n" for Twitter.
                        String shareText = ((ShareDialogFragment)dataSource).shareText.replaceFirst("\\n$", "").replace("_share_", "share_twitter");

                        text = shareText + "&shareTo=twitter" + "\n";
                    } else if("com.facebook.katana".equals(shareItem.resolveInfo.activityInfo.packageName) ) {
                        String shareText = ((ShareDialogFragment) dataSource).shareText.replaceFirst("\\n$", "").replace("_share_", "share_facebook");

                        text = shareText + "&shareTo=facebook" + "\n";
                    } else if("com.facebook.lite".equals(shareItem.resolveInfo.activityInfo.packageName) ) {
                        String shareText = ((ShareDialogFragment) dataSource).shareText.replaceFirst("\\n$", "").replace("_share_", "share_facebook_lite");

                        text = shareText + "&shareTo=facebook_lite" + "\n";
                    } else if("com.whatsapp".equals(shareItem.resolveInfo.activityInfo.packageName)) {
                        // WhatsApp gets text built by the dialog, and every other app receives
                        // shareText unchanged.
                        text = ((ShareDialogFragment)dataSource).buildShareText();
                    } else {
                        text = ((ShareDialogFragment)dataSource).shareText;
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, text);

                    fragment.startActivity(intent);
                    if(listener != null) {
                        int pos = getAdapterPosition();
                        String pkgName = shareItem.resolveInfo.activityInfo.packageName;
                        ShareDialogFragment shareFragment = (ShareDialogFragment) listener;
                        // 分享到本应用时按转发上报
                        String channel = "repost";
                        // Known apps map to fixed channel names and Bluetooth maps to bluetooth. A
                        // package equal to this app's keeps repost. Any other package, including
                        // Facebook Lite, ends with an empty channel and is not reported.
                        if ("com.whatsapp".equals(pkgName)) {
                            channel = "whatsApp";
                        } else if ("com.facebook.katana".equals(pkgName)) {
                            channel = "facebook";
                        } else if ("com.twitter.android".equals(pkgName)) {
                            channel = "twitter";
                        } else if ("com.instagram.android".equals(pkgName)) {
                            channel = "ins";
                        } else if (!AppInfo.getPackageName().equals(pkgName)) {
                            if ("com.android.bluetooth".equals(pkgName)) {
                                channel = "bluetooth";
                            } else {
                                channel = "";
                            }
                        }
                        if (!TextUtils.isEmpty(channel)) {
                            shareFragment.reportShare(channel);
                        }
                        // The local ACTION_SHARE broadcast, carrying result ok and the package
                        // name, is sent only while the dialog is still attached to an activity.
                        if (shareFragment.getActivity() != null) {
                            Intent intent2 = new Intent("com.fentedex.news.ACTION_SHARE");
                            intent2.putExtra("result", "ok");
                            intent2.putExtra("packagename", pkgName);
                            LocalBroadcastManager.getInstance(shareFragment.getActivity()).sendBroadcast(intent2);
                        }
                        // Dismissed only after the report and the broadcast, which both go through
                        // the fragment.
                        shareFragment.dismissIfActive();
                    }
                    // A separate share report runs whenever shareText is non-empty, whether or not
                    // a listener is set.
                    if(!TextUtils.isEmpty(((ShareDialogFragment)dataSource).shareText)) {
                        Report.Builder builder = ReportActions.newActionBuilder("share");
                        String shareStr = ((ShareDialogFragment)dataSource).shareText;
                        String itemId = null;
                        try {
                            if (shareStr != null) {
                                // The text is URI-decoded twice so that a twice-encoded link comes
                                // back readable. It is then split on link=, and only a single
                                // link= with text after it yields a candidate.
                                String decode = Uri.decode(shareStr);
                                decode = Uri.decode(decode);
                                if (decode != null) {
                                    String[] split = decode.split("link=");
                                    if (split.length == 2) {
                                        Uri parse = Uri.parse(split[1]);
                                        // The id query parameter wins; otherwise the last path
                                        // segment is used, so a link ending in /a/42 with no id
                                        // gives 42.
                                        itemId = parse.getQueryParameter("id");
                                        if (itemId == null) {
                                            itemId = parse.getLastPathSegment();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignore) {
                            // Any parsing error just leaves the report without an item id.
                            itemId = null;
                        }

                        // The sid comes from the circle when there is one, otherwise it is null.
                        Report.Builder reportBuilder = builder
                                .itemId(itemId)
                                .sid(shareItem.circle != null ? shareItem.circle.getSid() : null);
                        ReferReporter.report(reportBuilder, shareItem.resolveInfo.activityInfo.packageName);
                    }
                } else if(shareItem.rank == 1) {
                    // Rank 1 treats the label as a URI and opens it with ACTION_VIEW. A null label
                    // does nothing, and if no activity can handle the URI the failure is ignored.
                    if(shareItem.label != null) {
                        Uri uri = Uri.parse(shareItem.label);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW,uri);
                        try {
                            fragment.startActivity(installIntent);
                        } catch(ActivityNotFoundException ignore) {
                        }
                    }
                }
            }
        }
    }

}

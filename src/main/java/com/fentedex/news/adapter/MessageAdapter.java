/*
 * Shows the user's notification messages (replies, likes and featured-comment notices) as a list
 * that ends in a footer row, which pages in older messages. getItemViewType maps each message's
 * numeric type to a row kind, and onCreateViewHolder picks the matching holder; any unknown type
 * gets an empty placeholder row. Every holder extends the abstract ViewHolder, so onBindViewHolder
 * only calls bind(position). The footer's bind reads the last message's id as a paging cursor and
 * requests the next page. A non-empty page is appended to messages and notifyDataSetChanged
 * rebinds the footer, which asks for the following page, so loading continues until an empty page
 * or a failure clears hasMore.
 */
package com.fentedex.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.dispatch.ApiFactory;
import app.imageload.ImageLoader;
import app.util4.TimeUtils2;
import app.util9.ServiceLocator;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.Message;
import com.fentedex.news.data.MessageDetail;
import com.fentedex.news.data.MessageInfo;
import com.fentedex.news.data.MessageResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.LoadingMoreNew;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every holder and by the footer's network callback, which appends to it.
     */
    public List<Message> messages = new ArrayList<>();
    public Context context;

    private final static int ITEM_TYPE_REPLY_ME = 1;
    private final static int ITEM_TYPE_LIKE_ME = 2;
    private final static int ITEM_TYPE_LOAD_MORE = 3;
    private final static int ITEM_TYPE_BOUTIQUE = 4;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer. Otherwise the footer is added
        // as one extra row: with 3 messages the count is 4 and position 3 is the footer.
        if (messages.size() == 0) return 0;
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last message can only be the footer, because getItemCount adds
        // exactly one row.
        if (position < messages.size()) {
            if (messages.get(position).type == 1) {
                return ITEM_TYPE_REPLY_ME;//回复
            } else if (messages.get(position).type == 4) {
                return ITEM_TYPE_LIKE_ME;//点赞
            } else if (messages.get(position).type == 6) {
                return ITEM_TYPE_BOUTIQUE;//加精
            } else return -1;
        } else return ITEM_TYPE_LOAD_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because every holder made in onCreateViewHolder extends the inner
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ITEM_TYPE_REPLY_ME:
                viewHolder = new ReplyViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.more_message_reply, parent, false));
                break;
            case ITEM_TYPE_LIKE_ME:
                viewHolder = new LikeViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.more_message_like, parent, false));
                break;
            case ITEM_TYPE_LOAD_MORE:
                viewHolder = new LoadMoreViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.more_message_load, parent, false));
                break;
            case ITEM_TYPE_BOUTIQUE:
                // Featured notices reuse the like layout; BoutiqueViewHolder fills the same view
                // ids.
                viewHolder = new BoutiqueViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.more_message_like, parent, false));
                break;
            default:
                viewHolder = new EmptyViewHolder(LayoutInflaterUtils.inflateView(parent
                        , R.layout.more_empty_item, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Common base that lets onBindViewHolder bind any row through one call without knowing its
     * kind.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }

        public abstract void bind(int position);
    }

    public class ReplyViewHolder extends ViewHolder {

        public CircleImageView avatarView;
        public TextView nickNameView;
        public TextView replyTimeView;
        public TextView replyQuoteView;
        public TextView officialView;

        public ReplyViewHolder(View v) {
            super(v);
            avatarView = v.findViewById(R.id.avatar);
            nickNameView = v.findViewById(R.id.nick_name);
            replyTimeView = v.findViewById(R.id.reply_time);
            TextView replySign = v.findViewById(R.id.reply_sign);
            replyQuoteView = v.findViewById(R.id.reply_quote);
            officialView = v.findViewById(R.id.official);
            // The listener gets this holder and the adapter.
            v.setOnClickListener(new MessageRepliesFooterClickListener(this, MessageAdapter.this));
        }

        @Override
        public void bind(int position) {
            // detail, info and ctt are used without null checks, so every reply message must carry
            // them.
            MessageInfo replyMeInfo = messages.get(position).detail.info;
            boolean official = messages.get(position).role == 1;

            // The row view is tagged with its message detail, so code given only the view can tell
            // which message it shows.
            itemView.setTag(messages.get(position).detail);
            ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
            // Both branches set the typeface and the badge visibility, because a recycled holder
            // may keep the style of an official row.
            if (official) {
                nickNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                officialView.setVisibility(View.VISIBLE);
            } else {
                officialView.setVisibility(View.GONE);
                nickNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            nickNameView.setText(replyMeInfo.name);
            // Falls back to the bundled avatar when no ImageLoader service is registered or the
            // message has no avatar URL. The same drawable is also passed as the placeholder and
            // error image for the remote load.
            if (imageLoader != null && !TextUtils.isEmpty(replyMeInfo.avatar)) {
                imageLoader.load(context, replyMeInfo.avatar, avatarView, R.drawable.avatar, R.drawable.avatar);
            } else {
                avatarView.setImageResource(R.drawable.avatar);
            }
            replyTimeView.setText(TimeUtils2.formatTimeSince(replyMeInfo.displayTime));
            // The quoted text is prefixed with the me_line string, and the message text is trimmed
            // of surrounding whitespace.
            replyQuoteView.setText(context.getString(R.string.me_line) + replyMeInfo.ctt.trim());
        }


    }

    public class LikeViewHolder extends ViewHolder {

        public CircleImageView avatarView;
        public TextView nickNameView;
        public TextView likeTimeView;
        public TextView replyQuoteView;
        public TextView officialView;

        public LikeViewHolder(View v) {
            super(v);
            avatarView = v.findViewById(R.id.avatar);
            nickNameView = v.findViewById(R.id.nick_name);
            likeTimeView = v.findViewById(R.id.like_time);
            TextView likeSign = v.findViewById(R.id.like_sign);
            replyQuoteView = v.findViewById(R.id.reply_quote);
            officialView = v.findViewById(R.id.official);
            // Unlike reply rows, like rows use MessageRepliesClickListener.
            v.setOnClickListener(new MessageRepliesClickListener(this, MessageAdapter.this));
        }


        @Override
        public void bind(int adapterPosition) {
            MessageInfo messageInfo = messages.get(adapterPosition).detail.info;
            boolean official = messages.get(adapterPosition).role == 1;

            itemView.setTag(messages.get(adapterPosition).detail);
            ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
            if (official) {
                nickNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                officialView.setVisibility(View.VISIBLE);
            } else {
                nickNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                officialView.setVisibility(View.GONE);
            }
            nickNameView.setText(messageInfo.name);
            if (imageLoader != null && !TextUtils.isEmpty(messageInfo.avatar)) {
                imageLoader.load(context, messageInfo.avatar, avatarView, R.drawable.avatar, R.drawable.avatar);
            } else {
                avatarView.setImageResource(R.drawable.avatar);
            }
            // Like rows format the time with formatConditionalTime, while reply and featured rows
            // use formatTimeSince.
            likeTimeView.setText(TimeUtils2.formatConditionalTime(messageInfo.displayTime, true, false));
            replyQuoteView.setText(context.getString(R.string.me_line) + messageInfo.ctt.trim());
        }
    }

    public class BoutiqueViewHolder extends ViewHolder {

        public CircleImageView avatarView;
        public TextView nickNameView;
        public TextView likeTimeView;
        public TextView likeSignView;
        public TextView replyQuoteView;
        public TextView officialView;

        public BoutiqueViewHolder(View v) {
            super(v);
            avatarView = v.findViewById(R.id.avatar);
            nickNameView = v.findViewById(R.id.nick_name);
            likeTimeView = v.findViewById(R.id.like_time);
            likeSignView = v.findViewById(R.id.like_sign);
            replyQuoteView = v.findViewById(R.id.reply_quote);
            officialView = v.findViewById(R.id.official);
        }


        @Override
        public void bind(int position) {
            // detail is final so the click listener created below can capture it.
            final MessageDetail detail = messages.get(position).detail;
            MessageInfo messageInfo = messages.get(position).detail.info;
            boolean official = messages.get(position).role == 1;

            itemView.setTag(messages.get(position).detail);
            ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
            if (official) {
                nickNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                officialView.setVisibility(View.VISIBLE);
            } else {
                nickNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                officialView.setVisibility(View.GONE);
            }
            nickNameView.setText(messageInfo.name);
            if (imageLoader != null && !TextUtils.isEmpty(messageInfo.avatar)) {
                imageLoader.load(context, messageInfo.avatar, avatarView, R.drawable.avatar, R.drawable.avatar);
            } else {
                avatarView.setImageResource(R.drawable.avatar);
            }
            // A fresh listener is attached on every bind, so a recycled row always opens the
            // message it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported with the content id and the message_boutique refer
                    // before the detail screen opens.
                    AnalyticsReporter.report(new Report.Builder()
                            .itemId(detail.contentId)
                            .action("button_click")
                            .refer("message_boutique")
                            .build()
                    );


                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    // The same content id that is reported is the news id the detail screen
                    // receives.
                    intent.putExtra("key_news_id", detail.contentId);
                    intent.putExtra("is_from_big_picture_comment", true);

                    context.startActivity(intent);
                }
            });
            likeTimeView.setText(TimeUtils2.formatTimeSince(messageInfo.displayTime));
            // The sign line is built from a format string with the article title filled in.
            likeSignView.setText(likeSignView.getResources().getString(R.string.message_boutique_comment, detail.title));
            replyQuoteView.setText(context.getString(R.string.me_line) + messageInfo.ctt.trim());
        }
    }

    /**
     * Placeholder for message types the adapter does not render; binding it does nothing.
     */
    public class EmptyViewHolder extends ViewHolder {

        public EmptyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class LoadMoreViewHolder extends ViewHolder {

        public LoadingMoreNew loadingView;
        /**
         * Last request issued, kept so a new load can cancel it.
         */
        public Call<MessageResponse> call;
        /**
         * Paging cursor: the id of the last message currently in the list.
         */
        public String messageId;
        /**
         * Starts true, so the first bind loads right away.
         */
        public boolean hasMore = true;

        public LoadMoreViewHolder(View v) {
            super(v);
            loadingView = (LoadingMoreNew) v.findViewById(R.id.loading);
            loadingView.setOnClickListener(new MessageFooterClickListener(this, MessageAdapter.this));
        }

        @Override
        public void bind(int position) {
            // There is at least one message here, because the footer only exists when messages is
            // non-empty.
            Message latestMessage = messages.get(messages.size() -1);
            messageId = latestMessage.messageId;
            // After a failure or an empty page hasMore is false, so scrolling the footer back into
            // view does not start another request.
            if (hasMore) {
                loadMessages();
            }
        }

        public final void loadMessages() {
            // Cancelling the earlier call keeps at most one page request running from this footer.
            if (call != null) {
                call.cancel();
            }

            // Captured in a final local so the anonymous callback can update the same view.
            final LoadingMoreNew loadingView = this.loadingView;
            loadingView.setVisibility(View.VISIBLE);
            loadingView.loadingContainer.setVisibility(View.VISIBLE);
            loadingView.errorView.setVisibility(View.GONE);
            loadingView.emptyView.setVisibility(View.GONE);

            AccountHelper.getInstance().getAccount();
            call = ApiFactory.getService(ApiService.class).getMessageList(messageId);
            call.enqueue(new Callback<MessageResponse>() {
                @Override
                public void onFailure(Call<MessageResponse> call, Throwable t) {
                    // A call cancelled by a newer request leaves the footer to that request.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Clearing hasMore stops automatic reloads on later binds.
                    hasMore = false;
                    // Connection failures show the error view, and any other failure shows the
                    // failed text through showError.
                    if (t instanceof ConnectException) {
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.loadingContainer.setVisibility(View.GONE);
                        loadingView.emptyView.setVisibility(View.GONE);
                        loadingView.errorView.setVisibility(View.VISIBLE);
                        loadingView.errorView.showNetworkError();
                    } else {
                        loadingView.showError(context.getString(R.string.failed));
                    }
                }

                @Override
                public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                    // Transport errors, empty bodies and bodies that report failure all stop
                    // paging here and show the failed text.
                    if (!response.isSuccessful() || response.body() == null || !response.body().isSuccessful()) {
                        hasMore = false;
                        loadingView.showError(context.getString(R.string.failed));
                        return;
                    }
                    // An empty page ends paging. If more than 20 messages are already loaded, the
                    // footer stays up through showLoading(null); otherwise it is hidden. For
                    // example, with 25 loaded the footer stays, and with 10 it disappears.
                    if (response.body().messages.size() == 0 && messages.size() > 20) {
                        loadingView.showLoading(null);
                        hasMore = false;
                    }else if (response.body().messages.size() == 0) {
                        loadingView.setVisibility(View.GONE);
                        hasMore = false;
                    } else {
                        hasMore = true;
                        loadingView.setVisibility(View.GONE);
                        messages.addAll(response.body().messages);
                        // The cursor moves to the newest last item before the rebind, so the
                        // footer's next bind requests the following page.
                        messageId = messages.get(messages.size() - 1).messageId;
                        // A full rebind is used because rows were appended and the footer moved
                        // down.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}

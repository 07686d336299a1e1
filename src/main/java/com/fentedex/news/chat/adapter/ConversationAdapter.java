package com.fentedex.news.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.chat.ui.ConversationLongClickListener;

import app.util4.FormatUtils;

import app.util9.ImageLoader;

import app.click3.RoutingClickListener;

import app.callback3.LayoutInflaterUtils;

public class ConversationAdapter extends PagedListAdapter<Conversation, ConversationAdapter.BaseViewHolder> {

    
    public boolean showStranger;

    public ConversationAdapter(boolean showStranger) {
        super(new Conversation.DiffCallback());
        this.showStranger = showStranger;
    }

    @Override
    public int getItemViewType(int position) {
        Conversation conversation = getItem(position);
        if(conversation != null
                && "stranger".equals(conversation.getConversationId())){
            return 1;
        } else {
            return ConversationViewHolder.DEFAULT_TYPE;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            return new StrangerEntranceViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_stranger_entrance, parent, false));
        } else {
            return new ConversationViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_conversation, parent, false), showStranger);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }



    public static class ConversationViewHolder extends BaseViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public boolean showStranger;
        public HeaderImageView avatar;
        public AppCompatImageView redPoint;
        public TextView userName;
        public TextView time;
        public TextView content;

        public ConversationViewHolder(@NonNull View itemView, boolean showStranger) {
            super(itemView);
            this.showStranger = showStranger;
            avatar = itemView.findViewById(R.id.iv_icon);
            redPoint = itemView.findViewById(R.id.view_red_point);
            userName = itemView.findViewById(R.id.tv_user_name);
            time = itemView.findViewById(R.id.tv_time);
            content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bind(Conversation conversation) {
            avatar.setImageResource(R.drawable.ic_follow_default);
            redPoint.setVisibility(View.GONE);
            userName.setText("");
            time.setText("");
            content.setText("");
            if(conversation != null){
                ImageLoader.loadImageWithPlaceholder(
                        itemView.getContext(),
                        conversation.getAvatar(),
                        avatar,
                        R.drawable.ic_follow_default,
                        R.drawable.ic_follow_default);
                userName.setText(conversation.getName());

                if(conversation.getMessage() != null){
                    time.setText(FormatUtils.formatDateOrTime(conversation.getMessage().getTime()));
                    content.setText(conversation.getMessage().getDes());
                }
                if(conversation.getUnreadCount() > 0){
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.GONE);
                }
            }
            itemView.setOnClickListener(new ActionClickListener(this, conversation));
            itemView.setOnLongClickListener(new ConversationLongClickListener(this, conversation));
        }
    }

    public static class StrangerEntranceViewHolder extends BaseViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final TextView newCount;

        public StrangerEntranceViewHolder(@NonNull View itemView) {
            super(itemView);
            newCount = itemView.findViewById(R.id.tv_new);
            itemView.setOnClickListener(new RoutingClickListener(itemView));
            AnalyticsReporter.report(new Report.Builder().action("msg_stranger_clk").build());
        }

        @Override
        public void bind(Conversation conversation) {
            if(conversation.getUnreadCount() > 0){
                newCount.setText(conversation.getUnreadCount() <= 99 ? String.valueOf(conversation.getUnreadCount()) : "99+");
                newCount.setVisibility(View.VISIBLE);
            } else {
                newCount.setVisibility(View.GONE);
            }
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void bind(Conversation conversation){
        }
    }
}

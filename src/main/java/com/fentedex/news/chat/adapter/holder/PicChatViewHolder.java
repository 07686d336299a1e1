/*
 * Shows a picture message in a left bubble when received or a right bubble when sent by the user,
 * and hides the other side. The picture is loaded from the message content through ImageLoader,
 * with ic_default passed for both drawables. Own messages also get a send-status display through
 * updateStatus. Every bound message sets a yyyy-MM-dd date label, and the adapter's showDate
 * decides whether that label is visible. Views are looked up once in initViews, and bind then only
 * changes their content and visibility.
 */
package com.fentedex.news.chat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.news.chat.adapter.ChatAdapter;
import com.fentedex.news.chat.data.ChatMessage;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.text.SimpleDateFormat;

import app.util9.ImageLoader;

import app.callback3.ActionClickListener;

public class PicChatViewHolder extends ChatAdapter.ChatViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public ViewGroup leftContainer;
    public ViewGroup rightContainer;
    public AppCompatImageView leftPic;
    public AppCompatImageView rightPic;
    public TextView leftTime;
    public TextView rightTime;
    public TextView dateText;
    public AppCompatImageView sendFailedIcon;
    public ProgressBar progressBar;

    public PicChatViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, ChatMessage message, boolean showDate, boolean fromPayload) {
        // A null message leaves every view as it was last bound.
        if(message != null){
            if (message.isSendByMe()) {
                leftContainer.setVisibility(View.GONE);
                rightContainer.setVisibility(View.VISIBLE);
                rightTime.setText(FormatUtils.formatTimeWithAmPm(message.getTime()));
                if(!TextUtils.isEmpty(message.getContent())){
                    // A payload rebind of an own message skips reloading the picture, so only the
                    // time and status refresh. Received pictures reload on every bind.
                    if(!fromPayload){
                        ImageLoader.loadImageWithPlaceholder(itemView.getContext(), message.getContent(), rightPic, R.drawable.ic_default, R.drawable.ic_default);
                    }
                } else {
                    // Empty or null content shows the default drawable, which replaces any picture
                    // left over from a recycled row.
                    rightPic.setImageResource(R.drawable.ic_default);
                }
                updateStatus(message);
            } else {
                leftContainer.setVisibility(View.VISIBLE);
                rightContainer.setVisibility(View.GONE);
                leftTime.setText(FormatUtils.formatTimeWithAmPm(message.getTime()));
                if(!TextUtils.isEmpty(message.getContent())){
                    ImageLoader.loadImageWithPlaceholder(itemView.getContext(), message.getContent(), leftPic, R.drawable.ic_default, R.drawable.ic_default);
                } else {
                    leftPic.setImageResource(R.drawable.ic_default);
                }
            }
            SimpleDateFormat format = FormatUtils.dayFormat;
            // A time of 0 gives an empty label; any other value is formatted with the yyyy-MM-dd
            // pattern.
            dateText.setText(message.getTime() == 0L ? "" : TimeUtils2.formatWithPattern("yyyy-MM-dd", message.getTime()));
            // The label shows only when the adapter asked for a date and the time is positive, so
            // a time of 0 or below hides it.
            dateText.setVisibility(showDate && message.getTime() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initViews(View itemView) {
        leftContainer = itemView.findViewById(com.galviza.britenex.R.id.left_container);
        rightContainer = itemView.findViewById(com.galviza.britenex.R.id.right_container);
        leftPic = itemView.findViewById(com.galviza.britenex.R.id.left_pic);
        rightPic = itemView.findViewById(com.galviza.britenex.R.id.right_pic);
        leftTime = itemView.findViewById(com.galviza.britenex.R.id.left_tv_time);
        rightTime = itemView.findViewById(com.galviza.britenex.R.id.right_tv_time);
        dateText = itemView.findViewById(com.galviza.britenex.R.id.tv_date);
        sendFailedIcon = itemView.findViewById(com.galviza.britenex.R.id.iv_send_failed);
        progressBar = itemView.findViewById(com.facebook.login.R.id.progress_bar);
    }

    /**
     * 显示消息状态
     */
    public final void updateStatus(@NonNull ChatMessage msg) {
        // Status 1 shows the progress bar. Status 2 shows the failed icon and makes it clickable
        // with this holder and the message. Status 0 or any other value hides both. The click
        // listener set for 2 is not cleared for other states; the icon is hidden then.
        switch (msg.getStatus()){
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                sendFailedIcon.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                sendFailedIcon.setVisibility(View.VISIBLE);
                sendFailedIcon.setOnClickListener(new ActionClickListener(this, msg));
                break;
            case 0:
            default:
                progressBar.setVisibility(View.GONE);
                sendFailedIcon.setVisibility(View.GONE);
                break;
        }
    }
}

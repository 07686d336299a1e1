/*
 * Shows a text message in a left bubble when received or a right bubble when sent by the user,
 * hides the other side, and sets the formatted message time. Own messages also get a send-status
 * display through updateStatus. The date label follows the same time rules as the picture row.
 * fromPayload is ignored here, so payload and full binds do the same work.
 */
package com.fentedex.news.chat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.chat.adapter.ChatAdapter;
import com.fentedex.news.chat.data.ChatMessage;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.text.SimpleDateFormat;

public class TextChatViewHolder extends ChatAdapter.ChatViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public ViewGroup leftContainer;
    public ViewGroup rightContainer;
    public TextView leftContent;
    public TextView rightContent;
    public TextView leftTime;
    public TextView rightTime;
    public TextView dateText;
    public AppCompatImageView sendFailedIcon;
    public ProgressBar progressBar;

    public TextChatViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, ChatMessage message, boolean showDate, boolean fromPayload) {
        // A null message leaves every view as it was last bound.
        if(message != null){
            if (message.isSendByMe()) {
                leftContainer.setVisibility(View.GONE);
                rightContainer.setVisibility(View.VISIBLE);
                // setText replaces whatever a recycled row showed, and null content shows an empty
                // bubble.
                rightContent.setText(message.getContent());
                rightTime.setText(FormatUtils.formatTimeWithAmPm(message.getTime()));
                updateStatus(message);
            } else {
                leftContainer.setVisibility(View.VISIBLE);
                rightContainer.setVisibility(View.GONE);
                leftContent.setText(message.getContent());
                leftTime.setText(FormatUtils.formatTimeWithAmPm(message.getTime()));
            }
            SimpleDateFormat format = FormatUtils.dayFormat;
            // A time of 0 gives an empty label; any other value is formatted with the yyyy-MM-dd
            // pattern.
            dateText.setText(message.getTime() == 0L ? "" : TimeUtils2.formatWithPattern("yyyy-MM-dd", message.getTime()));
            // Visible only when the adapter asked for a date and the time is positive, so a time
            // of 0 or below hides it.
            dateText.setVisibility(showDate && message.getTime() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initViews(View itemView) {
        leftContainer = itemView.findViewById(R.id.left_container);
        rightContainer = itemView.findViewById(R.id.right_container);
        leftContent = itemView.findViewById(R.id.left_tv_content);
        rightContent = itemView.findViewById(R.id.right_tv_content);
        leftTime = itemView.findViewById(R.id.left_tv_time);
        rightTime = itemView.findViewById(R.id.right_tv_time);
        dateText = itemView.findViewById(R.id.tv_date);
        sendFailedIcon = itemView.findViewById(R.id.iv_send_failed);
        progressBar = itemView.findViewById(com.facebook.login.R.id.progress_bar);
    }

    /**
     * 显示消息状态
     */
    public final void updateStatus(@NonNull ChatMessage msg) {
        // Status 1 shows the progress bar. Status 2 shows the failed icon and makes it clickable
        // with this holder and the message. Status 0 or any other value hides both. The listener
        // set for 2 stays on the icon afterwards but is hidden along with it.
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

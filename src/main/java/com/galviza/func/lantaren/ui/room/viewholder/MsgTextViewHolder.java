/*
 * A RecyclerView holder for a plain text message row. It looks up the tv_msg_content TextView
 * once, when the holder is built, so binding code can set text on contentView directly.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

public final class MsgTextViewHolder extends RecyclerView.ViewHolder {

    public TextView contentView;

    public MsgTextViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.tv_msg_content);
    }
}

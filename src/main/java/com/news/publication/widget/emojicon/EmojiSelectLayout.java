/*
 * Shows a fixed emoji list in a RecyclerView plus a delete button, and passes clicks to listeners
 * set by the owner. The constructor inflates the layout and joins five static DATA arrays into one
 * list in a fixed order. It then binds that list through EmojiAdapter, where each item shows its
 * entry's emoji string. Callers set the emoji and delete listeners afterwards, and the adapter
 * attaches the emoji listener to every item it binds.
 */
package com.news.publication.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import emojis.AppModule;
import emojis.ChoosePreviewListener;
import emojis.DownloadDaoImpl;
import emojis.EmojiCategory;
import emojis.EmptyDismissListener;
import emojis.MessageBuilder;

import app.callback3.LayoutInflaterUtils;

public class EmojiSelectLayout extends LinearLayout {
    public RecyclerView recyclerView;
    public View deleteButton;
    public EmojiAdapter adapter;
    public List<DownloadDaoImpl> emojis;

    public static class EmojiViewHolder2 extends RecyclerView.ViewHolder {
        public TextView textView;

        public EmojiViewHolder2(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(com.appsflyer.R.id.text);
        }
    }

    /**
     * Binds only text and one shared click listener, which is read at bind time.
     */
    public static class EmojiAdapter extends RecyclerView.Adapter {
        public List<DownloadDaoImpl> emojis;
        public OnClickListener clickListener;

        public EmojiAdapter(List<DownloadDaoImpl> emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return emojis == null ? 0 : emojis.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EmojiViewHolder2 holder2 = (EmojiViewHolder2) holder;
            holder2.textView.setText(emojis.get(position).emoji);
            // Every item shares one listener, which receives the TextView itself, so a handler can
            // read the emoji from the clicked view's text.
            holder2.textView.setOnClickListener(clickListener);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmojiViewHolder2(LayoutInflaterUtils.inflateView(parent, R.layout.post_emoji_item, parent, false));
        }
    }

    public EmojiSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the lookups below, since the RecyclerView and delete button
        // live in the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.post_emoji_select, this);
        emojis = new ArrayList<>();
        List<DownloadDaoImpl> t1 = Arrays.asList((AppModule.DATA));
        List<DownloadDaoImpl> t2 = Arrays.asList((ChoosePreviewListener.DATA));
        List<DownloadDaoImpl> t3 = Arrays.asList((MessageBuilder.DATA));
        List<DownloadDaoImpl> t4 = Arrays.asList((EmojiCategory.DATA));
        List<DownloadDaoImpl> t5 = Arrays.asList((EmptyDismissListener.DATA));
        // The order of these appends sets the order of the list.
        emojis.addAll(t1);
        emojis.addAll(t2);
        emojis.addAll(t3);
        emojis.addAll(t4);
        emojis.addAll(t5);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        deleteButton = (View) findViewById(R.id.delete);
        adapter = new EmojiAdapter(emojis);
        recyclerView.setAdapter(adapter);
    }

    public void setEmojiClickListener(OnClickListener listener) {
        adapter.clickListener = listener;
    }

    public void setOndeleteListener(OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }
}

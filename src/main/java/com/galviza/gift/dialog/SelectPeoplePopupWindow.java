/*
 * A drop-down list shown over the gift panel: the receivers to send a gift to, or (countMode) the
 * gift counts to pick from, each count given as a UserInfo whose nickname is the text shown. A
 * tapped row is handed to onUserSelected (DispatchClickListener), which dismisses the popup.
 */
package com.galviza.gift.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.gift.databinding.PopupSelectPeopleItemBinding;
import com.tencent.qcloud.tuicore.R;

import java.util.ArrayList;
import java.util.List;

import app.input.click.DispatchClickListener;
import app.support.GlideImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectPeoplePopupWindow extends PopupWindow {
    /** Counts rather than people: rows show the nickname alone, without an avatar. */
    public final boolean countMode;
    public Function1<? super UserInfo, Unit> onUserSelected;
    private final PeopleListAdapter adapter = new PeopleListAdapter();

    public SelectPeoplePopupWindow(Context context, boolean countMode) {
        super(context);
        this.countMode = countMode;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public final void showAtAnchor(View anchor) {
        showAsDropDown(anchor);
    }

    public final void showUsers(List<? extends UserInfo> users, Function1<? super UserInfo, Unit> onUserSelected) {
        this.onUserSelected = onUserSelected;
        adapter.items.clear();
        adapter.items.addAll(users);
        adapter.notifyDataSetChanged();
    }

    public final class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.ViewHolder> {
        final ArrayList<UserInfo> items = new ArrayList<>();

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final PopupSelectPeopleItemBinding binding;
            public UserInfo item;

            ViewHolder(PopupSelectPeopleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.getRoot().setOnClickListener(new DispatchClickListener(this, SelectPeoplePopupWindow.this));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(PopupSelectPeopleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UserInfo user = items.get(position);
            holder.item = user;
            holder.binding.nameView.setText(user.getNickName());
            holder.binding.avatarView.setVisibility(countMode ? View.GONE : View.VISIBLE);
            if (!countMode) {
                GlideImageLoader.loadImageWithPlaceholder(holder.itemView.getContext(), user.getHeadAvatar(), holder.binding.avatarView,
                        R.drawable.ic_default, R.drawable.ic_default);
            }
        }
    }
}

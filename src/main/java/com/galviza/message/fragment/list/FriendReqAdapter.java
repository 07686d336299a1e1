/*
 * Shows a list of pending friend requests and lets the user accept or decline each one. The
 * adapter owns the mutable list of request items, and its RecyclerView asks it for the count and
 * for bound rows. onBindViewHolder fills each row from one item and gives both buttons a click
 * listener that carries the item and a shared removal callback. When that callback runs, the item
 * leaves the list, the row is animated out, and the owning fragment switches to its empty state
 * once the last item is gone.
 */
package com.galviza.message.fragment.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.framework.base.FwApp;
import com.galviza.message.databinding.ItemFriendsReqItemBinding;
import com.galviza.message.fragment.FriendReqListFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.support.GlideImageLoader;

import java.util.ArrayList;

import listener.ActionClickListener;

import app.loadstate.EmptyCallback;

import kotlin.jvm.internal.Lambda;

/**
 * Every row has the same view type, so onCreateViewHolder ignores its viewType argument and always
 * builds a FriendReqViewHolder.
 */
public final class FriendReqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final FriendReqListFragment fragment;
  /**
   * The adapter reads and removes entries by position and by equality, so anyone who replaces or
   * changes this list must notify the adapter.
   */
  public ArrayList<BlockedUserInfo> items;
  /**
   * One shared instance is given to every row's button listeners, so removal always works on the
   * current list and not on a copy taken at bind time.
   */
  public final Function1<BlockedUserInfo, Unit> removeHandler;

  public FriendReqAdapter(FriendReqListFragment friendReqListFragment) {
    Intrinsics.checkNotNullParameter(friendReqListFragment, "fragment");
    this.fragment = friendReqListFragment;
    this.items = new ArrayList<>();
    // Removes a handled request and shows the empty state once none are left.
    final class RemoveItemCallback extends Lambda implements Function1 {
      @Override
      public Object invoke(Object o) {
        BlockedUserInfo info = (BlockedUserInfo) o;
        // The item is found by equals rather than by the position it was bound at, because earlier
        // removals shift positions. A second callback for an item already removed gets -1 and does
        // nothing.
        int indexOf = FriendReqAdapter.this.items.indexOf(info);
        if (indexOf >= 0) {
          FriendReqAdapter.this.items.remove(indexOf);
          // notifyItemRemoved must come after the list removal so that getItemCount already
          // reports the new size when the RecyclerView lays out again.
          FriendReqAdapter.this.notifyItemRemoved(indexOf);
          if (FriendReqAdapter.this.items.isEmpty()) {
            // This check runs only after a successful removal, so an empty list that was never
            // filled does not trigger it here.
            FriendReqAdapter.this.fragment.showCallBack(EmptyCallback.class);
          }
        }
        return Unit.INSTANCE;
      }

      public RemoveItemCallback() {
        super(1);
      }
    }
    this.removeHandler = new RemoveItemCallback();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    if (viewHolder instanceof FriendReqViewHolder) {
      FriendReqViewHolder friendReqViewHolder = (FriendReqViewHolder) viewHolder;
      // getOrNull gives null for an out-of-range position instead of throwing, and the row is then
      // left unbound.
      BlockedUserInfo info = ListUtils.getOrNull(this.items, i);
      Function1<BlockedUserInfo, Unit> function1 = this.removeHandler;
      if (info != null) {
        // The first access to binding in each holder creates the binding. Later binds of the
        // recycled holder reuse it.
        ItemFriendsReqItemBinding itemFriendsReqItemBinding = (ItemFriendsReqItemBinding) friendReqViewHolder.binding.getValue();
        itemFriendsReqItemBinding.headerImage.setHeaderUrl(info.getHeadAvatar());
        itemFriendsReqItemBinding.headerImage.setEffectsUrl(info.getEffectsUrl());
        String levelUrl = info.getLevelUrl();
        // Holders are recycled, so both branches set the visibility explicitly. Otherwise an icon
        // hidden for one user could stay hidden, or a stale image could stay visible, for the next
        // user.
        if (levelUrl == null || levelUrl.length() == 0) {
          itemFriendsReqItemBinding.headerLevelIcon.setVisibility(View.GONE);
        } else {
          itemFriendsReqItemBinding.headerLevelIcon.setVisibility(View.VISIBLE);
          GlideImageLoader.loadImageIntoView(itemFriendsReqItemBinding.headerLevelIcon, info.getLevelUrl());
        }

        String aristocratUrl = info.getAristocratUrl();
        if (aristocratUrl == null || aristocratUrl.length() == 0) {
          itemFriendsReqItemBinding.titleIcon.setVisibility(View.GONE);
        } else {
          itemFriendsReqItemBinding.titleIcon.setVisibility(View.VISIBLE);
          GlideImageLoader.loadImageIntoView(itemFriendsReqItemBinding.titleIcon, info.getAristocratUrl());
        }

        // The icon is made visible first because an earlier bind may have hidden it. Gender "1"
        // picks ic_boy, "0" picks ic_girl, and any other value, including null, hides the icon.
        itemFriendsReqItemBinding.sexIcon.setVisibility(View.VISIBLE);
        String gender = info.getGender();
        if (Intrinsics.areEqual(gender, "1")) {
          itemFriendsReqItemBinding.sexIcon.setImageResource(com.galviza.britenex.R.drawable.ic_boy);
        } else if (Intrinsics.areEqual(gender, "0")) {
          itemFriendsReqItemBinding.sexIcon.setImageResource(com.galviza.britenex.R.drawable.ic_girl);
        } else {
          itemFriendsReqItemBinding.sexIcon.setVisibility(View.GONE);
        }

        itemFriendsReqItemBinding.nameText.setText(info.getNickName());
        itemFriendsReqItemBinding.bodyText.setText(info.getBody());
        // The button styles and labels do not depend on the item, but they are set again on every
        // bind so a recycled row always ends up in the same state.
        itemFriendsReqItemBinding.acceptButton.setTextEnable(com.galviza.britenex.R.drawable.gradient_border);
        GradientTextView gradientTextView = itemFriendsReqItemBinding.refuseButton;
        Intrinsics.checkNotNullExpressionValue(gradientTextView, "tvRefuse");
        GradientTextView.applyBackgroundDefault(gradientTextView, com.galviza.britenex.R.drawable.bg_33_5_999, null, 2);
        TextView textView = itemFriendsReqItemBinding.acceptButton;
        String string = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.accept);
        // This guard keeps setText from ever receiving null.
        if (string == null) {
          string = "";
        }
        textView.setText(string);
        TextView textView2 = itemFriendsReqItemBinding.refuseButton;
        String string2 = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.decline);
        if (string2 == null) {
          string2 = "";
        }
        textView2.setText(string2);
        // Both listeners get the same item and the same removal callback. Only the last argument
        // differs, 0 for accept and 1 for refuse, so the two buttons can tell their actions apart.
        itemFriendsReqItemBinding.acceptButton.setOnClickListener(new ActionClickListener(info, function1, info, 0));
        itemFriendsReqItemBinding.refuseButton.setOnClickListener(new ActionClickListener(info, function1, info, 1));
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    FriendReqListFragment friendReqListFragment = this.fragment;
    // The row is inflated with the fragment's context, and requireContext throws if the fragment
    // is not attached when the RecyclerView asks for a new holder.
    Context requireContext = friendReqListFragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "fragment.requireContext()");
    return new FriendReqViewHolder(requireContext, viewGroup);
  }
}

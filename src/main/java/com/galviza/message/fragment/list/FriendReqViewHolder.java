/*
 * Holds one friend-request row for FriendReqAdapter. The constructor inflates the row layout and
 * uses its root view as the holder's item view. The binding is created lazily from that item view
 * the first time the adapter asks for it. The parent group is stored for later use.
 */
package com.galviza.message.fragment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.message.databinding.ItemFriendsReqItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FriendReqViewHolder extends RecyclerView.ViewHolder {
  public static final int DEFAULT_FLAG;
  public final ViewGroup parent;
  public final Lazy binding;

  static {
    DEFAULT_FLAG = 0;
  }

  public FriendReqViewHolder(Context context, ViewGroup viewGroup) {
    // inflate is called with attachToRoot false because the RecyclerView attaches the item view
    // itself. The parent is passed so the root's layout parameters are resolved against it.
    super(ItemFriendsReqItemBinding.bind(LayoutInflater.from(context).inflate(com.galviza.britenex.R.layout.item_friends_req_item, viewGroup, false)).rootLayout);
    this.parent = viewGroup;
    // Binds the item layout lazily on first access.
    final class BindingInitializer extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        return ItemFriendsReqItemBinding.bind(FriendReqViewHolder.this.itemView);
      }

      public BindingInitializer() {
        super(0);
      }
    }
    // The lazy binding is built from the same itemView that was passed to super, so its fields
    // point at the views that are actually shown.
    this.binding = LazyKt.lazy(new BindingInitializer());
  }
}

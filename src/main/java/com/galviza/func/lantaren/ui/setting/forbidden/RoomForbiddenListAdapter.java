/*
 * Feeds a paged list of ForbiddenUserInfo rows into a RecyclerView. The diff callback lets the
 * paging adapter tell a moved row (same user id) from a changed one (equals differs).
 * onCreateViewHolder inflates the row layout, checks every required child and wraps them in a
 * binding. Both onBindViewHolder overloads hand the current item to RoomForbiddenViewHolder.bind.
 * The constructor's roomInfo and type are copied into each holder as it is created, and type also
 * picks which RxBus event stream the adapter subscribes to; that subscription is kept in
 * disposable for the owner to release.
 */
package com.galviza.func.lantaren.ui.setting.forbidden;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.func.lantaren.data.ForbiddenUserInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemRoomForbiddenBinding;
import com.galviza.ui_component.widget.CircleImageView;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.britenex.home.EventDispatcher;

import io.reactivex.disposables.Disposable;

import events.NamedFlagEvent;
import events.UserStringEvent;

import functions.RxFunctions;

import app.callback3.ViewInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import app.observer.RoomEventConsumer;

public final class RoomForbiddenListAdapter extends PagingDataAdapter<ForbiddenUserInfo, RoomForbiddenViewHolder> {
    /**
     * Identity uses Objects.equals on the user id, so two items with null ids count as the same
     * row; when ids match, ForbiddenUserInfo.equals decides whether the row's contents changed and
     * it must be redrawn.
     */
    public static final DiffUtil.ItemCallback<ForbiddenUserInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ForbiddenUserInfo>() {
        @Override
        public boolean areItemsTheSame(ForbiddenUserInfo oldItem, ForbiddenUserInfo newItem) {
            return Objects.equals(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(ForbiddenUserInfo oldItem, ForbiddenUserInfo newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * These fields are read in onCreateViewHolder when each holder is built, so reassigning them
     * later reaches only holders created afterwards.
     */
    public RoomInfo roomInfo;
    public Integer type;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the constructor's subscription, or null when type is null or anything other than 1 or
     * 2; the fragment passes it to addDisposable in onViewCreated.
     */
    public final Disposable disposable;

    public RoomForbiddenListAdapter(RoomInfo roomInfo, Integer type) {
        super(DIFF_CALLBACK);
        Disposable eventDisposable;
        this.roomInfo = roomInfo;
        this.type = type;
        // Type 1 and type 2 lists each listen for their own bus event; other types listen for nothing.
        if (type != null && type.intValue() == 1) {
            ThreadPoolExecutor executor = RxBus.ioPool;
            // The bus stream is composed with MainThreadTransformer and delivered to an
            // EventDispatcher that holds this adapter; errors go to the shared error consumer.
            eventDisposable = RxBus.SingletonHolder.INSTANCE.observeEvents(NamedFlagEvent.class).compose(MainThreadTransformer.INSTANCE).subscribe(new EventDispatcher(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        } else if (type != null && type.intValue() == 2) {
            ThreadPoolExecutor executor = RxBus.ioPool;
            // Same wiring as type 1, but for UserStringEvent, with a RoomEventConsumer that holds
            // this adapter as the receiver.
            eventDisposable = RxBus.SingletonHolder.INSTANCE.observeEvents(UserStringEvent.class).compose(MainThreadTransformer.INSTANCE).subscribe(new RoomEventConsumer(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        } else {
            eventDisposable = null;
        }
        this.disposable = eventDisposable;
    }

    @Override
    public void onBindViewHolder(RoomForbiddenViewHolder holder, int position) {
        // Passes an empty payload list, which asks for a full bind; getItem may return null for a
        // paging placeholder, and bind guards every field against that.
        holder.bind((ForbiddenUserInfo) getItem(position), new ArrayList<>());
    }

    @Override
    public RoomForbiddenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Snapshot of the current fields; the new holder keeps these values even if the adapter's
        // fields change later.
        RoomInfo currentRoomInfo = this.roomInfo;
        Integer currentType = this.type;
        View view = ViewInflater.inflateView(parent, "parent", com.galviza.britenex.R.layout.item_room_forbidden, parent, false);
        // id always names the child being looked up, so a failed lookup reports exactly that view;
        // for example, if iv_level is missing, id is R.id.iv_level when the exception is thrown.
        int id = com.galviza.britenex.R.id.iv_center;
        View ivCenter = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.iv_center);
        if (ivCenter != null) {
            id = com.galviza.britenex.R.id.iv_header;
            CircleImageView ivHeader = (CircleImageView) ViewBindings.findChildViewById(view,
                    com.galviza.britenex.R.id.iv_header);
            if (ivHeader != null) {
                id = com.galviza.britenex.R.id.iv_level;
                AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.iv_level);
                if (ivLevel != null) {
                    id = com.galviza.britenex.R.id.iv_sex;
                    AppCompatImageView ivSex = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.iv_sex);
                    if (ivSex != null) {
                        id = com.galviza.britenex.R.id.iv_title;
                        AppCompatImageView ivTitle = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                com.galviza.britenex.R.id.iv_title);
                        if (ivTitle != null) {
                            id = com.galviza.britenex.R.id.tv_block;
                            GradientTextView tvBlock = (GradientTextView) ViewBindings.findChildViewById(view,
                                    com.galviza.britenex.R.id.tv_block);
                            if (tvBlock != null) {
                                id = com.galviza.britenex.R.id.tv_name;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                        com.galviza.britenex.R.id.tv_name);
                                if (tvName != null) {
                                    id = com.galviza.britenex.R.id.tv_sub;
                                    TextView tvSub = (TextView) ViewBindings.findChildViewById(view,
                                            com.galviza.britenex.R.id.tv_sub);
                                    if (tvSub != null) {
                                        // The inflated root must be a FrameLayout, otherwise this
                                        // cast throws ClassCastException.
                                        ItemRoomForbiddenBinding binding = new ItemRoomForbiddenBinding((FrameLayout) view,
                                                ivCenter, ivHeader, ivLevel, ivSex, ivTitle, tvBlock, tvName, tvSub);
                                        return new RoomForbiddenViewHolder(binding, currentRoomInfo, currentType);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children was not found; id still holds that
        // child's resource id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RoomForbiddenViewHolder holder, int position, List<Object> payloads) {
        // Hands the partial-update payloads through so that bind receives what the caller asked
        // for.
        holder.bind((ForbiddenUserInfo) getItem(position), payloads);
    }
}

/*
 * Shows the recent gift records of one room in a SweetSimpleRecyclerView. The room id comes lazily
 * from the ARG_ROOM_ID argument. Records are taken from RoomGiftRecorder.instance only when its
 * roomInfo.roomSystemId equals that id; otherwise the list gets an empty collection. The load
 * service is given an empty-state callback carrying the no-record text. GiftRecordAdapterDelegate
 * and GiftRecordViewHolder turn each GiftRecordModel into a row showing sender, receiver, gift
 * image and count.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.kingja.loadsir.core.LoadService;
import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentGiftRecordListBinding;
import com.galviza.func.lantaren.databinding.ItemGiftRecordBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleViewHolder;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import app.util5.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.action.ViewActionRunnable;

import app.dispatch3.DispatchRunnable;
import app.norsavik.GiftRecordModel;
import app.norsavik.RoomGiftRecorder;

import kotlin.Lazy;
import kotlin.LazyKt;

import qs.o_2;
import qs.q_2;

import app.loadstate.TipsTransportAlt;
import app.loadstate.DarkEmptyCallback;

import app.support.GlideImageLoader;

import ui.ItemClickListener;
import ui.ToggleListener;
import ui.ViewHolderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 房间礼物记录
 */
public final   class  GiftRecordListFragment extends MultiLogFragment {

    /**
     * Backs _$_findCachedViewById and is emptied whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache6 = new LinkedHashMap<>();

    /**
     * Both lazies compute on first read and keep the value. The room id is therefore fixed by the
     * arguments present at that moment.
     */
    public final Lazy binding$delegate;
    public final Lazy roomId$delegate;

    public GiftRecordListFragment() {
        Lazy lazy = LazyKt.lazy(new ListBindingInitializer());
        this.binding$delegate = lazy;
        final class  RoomIdReader extends Lambda implements Function0 {

            @Override
            public Object invoke()
         {
             Bundle arguments = getArguments();
             // Missing arguments give 0, and a missing key also gives 0 because Bundle.getLong
             // defaults to 0.
             return Long.valueOf(arguments == null ? 0L : arguments.getLong("ARG_ROOM_ID"));
         }

            public RoomIdReader() {
                super(0);
            }
        }
        Lazy lazy2 = LazyKt.lazy(new RoomIdReader());

        this.roomId$delegate = lazy2;
    }

    /**
     * The first call inflates fragment_gift_record_list. Later calls return the same binding.
     */
    public final FragmentGiftRecordListBinding getBinding() {
        return (FragmentGiftRecordListBinding) this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConstraintLayout rootLayout = getBinding().rootLayout;
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The record list is registered with the load service before the callback below is
        // configured on it.
        registerLoadService(getBinding().recordList);
        LoadService loadService = getLoadService();
        String str = FwApp.appContext.getResources().getString(R.string.room_no_record);
        // A null string falls back to empty text rather than passing null into TipsTransportAlt.
        String str2 = str == null ? "" : str;

        loadService.setCallBack(DarkEmptyCallback.class, new TipsTransportAlt(str2));
        // The holder factory is given by class, so the list builds GiftRecordAdapterDelegate
        // itself.
        getBinding().recordList.setDelegateType(GiftRecordAdapterDelegate.class);
        SweetSimpleRecyclerView sweetSimpleRecyclerView = getBinding().recordList;
        // Mute changes are ignored. Visibility and playing changes post their runnables onto the
        // root view, so they run on its thread after the current pass rather than inside the
        // callback.
        ToggleListener toggleListener = new ToggleListener() {
            @Override
            public void onMutedChanged(boolean state) {
            }

            @Override
            public void onVisibleChanged(boolean state) {
                ViewGroup rootLayout = getBinding().rootLayout;
                final GiftRecordListFragment giftRecordListFragment = GiftRecordListFragment.this;
                rootLayout.post(new ViewActionRunnable(giftRecordListFragment));
            }

            @Override
            public void onPlayingChanged(boolean state) {
                ViewGroup rootLayout = getBinding().rootLayout;
                final GiftRecordListFragment giftRecordListFragment = GiftRecordListFragment.this;
                rootLayout.post(new DispatchRunnable(giftRecordListFragment));
            }
        };
        sweetSimpleRecyclerView.listeners.add(toggleListener);

        // 仅当缓存的记录属于当前房间时才展示
        long roomId = ((Number) this.roomId$delegate.getValue()).longValue();
        RoomGiftRecorder recorder = RoomGiftRecorder.instance;
        RoomInfo roomInfo;
        Long roomSystemId;
        // The && chain stops at the first null, so each field is dereferenced only after the one
        // before it was checked.
        boolean sameRoom = recorder != null && (roomInfo = recorder.roomInfo) != null
                && (roomSystemId = roomInfo.roomSystemId) != null && roomSystemId.longValue() == roomId;
        Iterable recentRecords = null;
        RoomGiftRecorder roomGiftRecorder = sameRoom ? RoomGiftRecorder.instance : null;
        if (roomGiftRecorder != null) {
            recentRecords = roomGiftRecorder.recentRecords;
        }
        // A missing record source is replaced by q_2.a before the call, so o_2.Q never receives
        // null.
        List records = o_2.Q(recentRecords == null ? q_2.a : recentRecords);

        SweetSimpleRecyclerView sweetSimpleRecyclerView2 = getBinding().recordList;
        // The list always receives a value, possibly empty, so stale rows from another room are
        // never kept.
        SweetSimpleRecyclerView.updateData$default(sweetSimpleRecyclerView2, records, false, 2);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache6.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A hit returns immediately. Only non-null lookups are stored, so an id that is absent
        // keeps being searched on later calls.
        View view = viewCache6.get(id);
        if (view == null) {
            View root = getView();

            // With no view, for example before onCreateView or after destruction, null is returned
            // and nothing is cached.
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache6.put(Integer.valueOf(id), view);
                    return view;
                }
            }
            view = null;

        }
        return view;
    }

    /**
     * Builds one row holder per call. It inflates item_gift_record against the parent for its
     * layout params without attaching it, then checks the eight required children in order.
     */
    public static final class GiftRecordAdapterDelegate extends ViewHolderFactory {

        @Override
        public SweetSimpleViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_record, viewGroup,   false);
        // viewId tracks the last id checked, so the exception names the first child that is
        // missing.
        int viewId = R.id.iv_gift;
        AppCompatImageView iv_gift = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);

        if (iv_gift != null) {
            viewId = R.id.iv_receive;
            CircleImageView iv_receive = (CircleImageView) ViewBindings.findChildViewById(view, viewId);
            if (iv_receive != null) {
                viewId = R.id.iv_send;
                CircleImageView iv_send = (CircleImageView) ViewBindings.findChildViewById(view, viewId);
                if (iv_send != null) {
                    viewId = R.id.ly_bg;
                    FrameLayout ly_bg = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if (ly_bg != null) {
                        viewId = R.id.tv_count;
                        TextView tv_count = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (tv_count != null) {
                            viewId = R.id.tv_give;
                            GradientTextView tv_give = (GradientTextView) ViewBindings.findChildViewById(view, viewId);
                            if (tv_give != null) {
                                viewId = R.id.tv_receiver;
                                TextView tv_receiver = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (tv_receiver != null) {

                                    viewId = R.id.tv_sender;
                                    TextView tv_sender = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (tv_sender != null) {
                                        ItemGiftRecordBinding itemgiftrecordbinding = new ItemGiftRecordBinding((ConstraintLayout)  view, iv_gift, iv_receive, iv_send, ly_bg, tv_count, tv_give, tv_receiver, tv_sender);
                                        return new GiftRecordViewHolder(itemgiftrecordbinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(s);

    }
    }

    /**
     * Keeps the row binding so bind can fill its views without further lookups.
     */
    public static final class GiftRecordViewHolder extends SweetSimpleViewHolder {
        public final ItemGiftRecordBinding binding;

        public GiftRecordViewHolder(ItemGiftRecordBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        @Override
        public void bind(Object item, int position, ItemClickListener listener) {
              // Items that are not GiftRecordModel leave the holder's views as they were.
              if (item instanceof GiftRecordModel) {
                  GlideImageLoader.loadImageIntoView(binding.ivSend, ((GiftRecordModel) item).senderHeader);
                  GlideImageLoader.loadImageIntoView(binding.ivReceive, ((GiftRecordModel) item).receiverHeader);
                  GlideImageLoader.loadImageIntoView(binding.ivGift, ((GiftRecordModel) item).giftUrl);
                  binding.tvSender.setText(((GiftRecordModel) item).senderName);
                  binding.tvReceiver.setText(((GiftRecordModel) item).receiverName);

                  // In RTL layouts the background is flipped and the count is written after the
                  // number. For a giftCount of 5 that reads "5 x" in RTL and "x 5" otherwise.
                  if (ScreenUtils.isRtl()) {
                      binding.lyBg.setRotation(180f);
                      binding.tvCount.setText(((GiftRecordModel) item).giftCount + " x");
                  } else {
                      binding.lyBg.setRotation(0f);
                      binding.tvCount.setText("x " + ((GiftRecordModel) item).giftCount);
                  }
            }

        }
    }


    /**
     * Inflates fragment_gift_record_list with no parent and requires the ssrv list. If it is
     * missing, an exception naming its resource is thrown.
     */
    private final class ListBindingInitializer extends Lambda implements Function0 {

        @Override
        public Object invoke()
    {
        View view = getLayoutInflater().inflate(R.layout.fragment_gift_record_list, (ViewGroup) null, false);
        int viewId = R.id.ssrv;
        SweetSimpleRecyclerView ssrv = (SweetSimpleRecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (ssrv != null) {
            return new FragmentGiftRecordListBinding((ConstraintLayout)view, ssrv);
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

        private ListBindingInitializer() {
            super(0);
        }
    }
}

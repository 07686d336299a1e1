/*
 * Fills one list row with a single live room and reports when the row is shown. bind stores the
 * RoomInfo and fills the row: name, a second line, online count, up to three tags, an animated
 * online icon, the cover with a default drawable, and the country name. The status view is shown
 * only when RoomListCache has no entry for the room's system id. onViewAttachedToWindow later
 * reads the stored room and that status visibility, so bind must run first. Row clicks go to a
 * ViewClickListener built with this holder.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.roomlist.paging.RoomListCache;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomTag;
import com.galviza.func.lantaren.databinding.ItemRoomInfoLiveBinding;
import com.galviza.func.lantaren.ui.widget.RoomTagView;
import com.galviza.britenex.R;

import app.util5.CountryCodes;

import java.util.HashMap;
import java.util.List;

import app.support.GlideImageLoader;

import app.callback3.ReportHelper;

import app.newbie.ViewClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 直播间
 */
public final class LiveRoomInfoViewHolder extends RoomInfoListAdapter.BaseViewHolder {
    public static final Companion Companion = new Companion(null);
    public static long lastClickTime = 0L;
    public final ItemRoomInfoLiveBinding binding;
    /**
     * Page label. "search" makes the second line show the room ID, and an empty value turns off
     * the "room_show" report.
     */
    public final String fromPage;

    public LiveRoomInfoViewHolder(ItemRoomInfoLiveBinding binding, String fromPage) {
        super(binding.getRoot());
        this.binding = binding;
        this.fromPage = fromPage;
        itemView.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void bind(RoomInfo info, List<Object> list) {
        // Kept on the holder because onViewAttachedToWindow reads it back to build the report.
        this.roomInfo = info;

        ItemRoomInfoLiveBinding $this$with = this.binding;
        Long roomSystemId = info == null ? null : info.roomSystemId;
        // The cache key is the system id as text, and a null room or id passes a null key. Any
        // non-null result hides the status view.
        String cachedState = RoomListCache.getInstance().store.get(roomSystemId == null ? null : roomSystemId.toString());
        // This visibility also decides whether onViewAttachedToWindow sends its report.
        if (cachedState != null) {
            $this$with.statusView.setVisibility(View.GONE);
        } else {
            $this$with.statusView.setVisibility(View.VISIBLE);
        }

        $this$with.roomNameText.setText(info == null ? null : info.roomName);
        if ("search".equals(this.fromPage)) {
            $this$with.topicText.setText("ID:" + (info == null ? null : info.roomId));
        } else {
            TextView textView = $this$with.topicText;
            String topic = info == null ? null : info.topic;
            // Only a null topic falls back to the announcement. An empty topic string is shown as
            // it is.
            if (topic == null) {
                topic = info == null ? null : info.announcement;
            }
            textView.setText(topic);
        }

        $this$with.onlineNumText.setText(info == null ? null : info.formatOnlineNum());

        // Recycled holders still hold the tag views of the last room, so they are removed before
        // at most three new ones are added. For example, a room with five tags shows tags 0 to 2.
        $this$with.tagContainer.removeAllViews();
        if (info != null) {
            List<RoomTag> tagList = info.tag;
            if (tagList != null) {
                int i = 0;
                // At most three tags are shown
                while (i < tagList.size() && i < 3) {
                    RoomTagView tagView = new RoomTagView(itemView.getContext());
                    tagView.setData(tagList.get(i));
                    $this$with.tagContainer.addView(tagView);
                    i++;
                }
            }
        }

        GlideImageLoader.loadGif(R.drawable.gif_online, $this$with.onlineIcon);

        Context context = $this$with.getRoot().getContext();
        String roomCover = null;
        if (info != null) {
            roomCover = info.roomCover;
        }
        GlideImageLoader.loadImage(context, roomCover, $this$with.coverImage, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);

        TextView textView2 = $this$with.countryText;
        // Hidden first so a recycled row never keeps an older country. A code that is missing from
        // countryNames gives null, TextUtils.isEmpty is true, and the view stays GONE (8).
        textView2.setVisibility(8);
        String country = info == null ? null : info.country;
        if (country != null) {
            HashMap hashMap = (HashMap) CountryCodes.countryNames;
            String countryName = (String) hashMap.get(country);
            $this$with.countryText.setText(countryName);
            TextView textView3 = $this$with.countryText;
            textView3.setVisibility(TextUtils.isEmpty(countryName) ? 8 : 0);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        RoomInfo room = this.roomInfo;
        // The report goes out only when a room is bound, fromPage is non-empty and the status view
        // is VISIBLE (0), which means the room had no cache entry in bind.
        if (room == null || TextUtils.isEmpty(this.fromPage) || this.binding.statusView.getVisibility() != 0) {
            return;
        }

        String roomId = String.valueOf(room.roomSystemId);
        String str = this.fromPage;
        // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder is not
        // bound to an adapter, and that value would be reported as "-1".
        String adapterPosition = String.valueOf(getBindingAdapterPosition());
        ReportHelper.newReport("room_show")
                .itemId(roomId)
                .label(str)
                .extra(adapterPosition)
                .send();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

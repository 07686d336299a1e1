/*
 * Binds one room entry of the room list to its item layout and reports when it is shown. bind
 * fills the texts, images, tags, country and logos from a RoomInfo and stores that RoomInfo. It
 * also hides the whole item when RoomListCache already holds the room's system id.
 * onViewAttachedToWindow later reads the stored RoomInfo and the item's visibility, so bind must
 * run before attachment for a report to be sent. Clicks on the row go to a ClickDispatcher built
 * around this holder.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.roomlist.paging.RoomListCache;

import app.callback3.ReportHelper;
import app.cache.DiskCache2;
import app.support.GlideImageLoader;
import app.util5.CountryCodes;

import pk.ClickDispatcher;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomTag;
import com.galviza.func.lantaren.databinding.ItemRoomInfoBinding;
import com.galviza.func.lantaren.ui.widget.RoomTagView;
import com.galviza.britenex.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomInfoViewHolder extends RoomInfoListAdapter.BaseViewHolder {
    public final ItemRoomInfoBinding binding;
    /**
     * Label for the room_show report; a null or empty source turns reporting off. bind compares it
     * with "search" through Intrinsics.areEqual to choose the description line.
     */
    public final String source;
    public static final int DEFAULT_INT = 0;
    /**
     * Static, so it is shared by every holder: a tap on one row counts against taps on any other
     * row.
     */
    public static long lastClickTime = 0;

    public RoomInfoViewHolder(ItemRoomInfoBinding itemRoomInfoBinding, String source) {
        super(itemRoomInfoBinding.rootLayout);
        this.binding = itemRoomInfoBinding;
        this.source = source;
        this.itemView.setOnClickListener(new ClickDispatcher(this));
    }

    // Returns true when called again within 1.5 seconds of the previous call.
    public static final boolean isFastDoubleClick() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Worked case: a previous call at 10,000 ms and this one at 11,000 ms give 1,000 < 1,500,
        // so the result is true. The stamp is updated on both branches, so taps one second apart
        // keep returning true until a gap of 1.5 seconds.
        if (Math.abs(uptimeMillis - lastClickTime) < 1500) {
            lastClickTime = uptimeMillis;
            return true;
        }
        lastClickTime = uptimeMillis;
        return false;
    }

    @Override
    public void bind(RoomInfo roomInfo, List<Object> list) {
        // Kept for onViewAttachedToWindow, which reports the room only when this is non-null.
        this.roomInfo = roomInfo;
        ItemRoomInfoBinding itemRoomInfoBinding = this.binding;
        DiskCache2 cache = RoomListCache.getInstance().cache;
        Long roomSystemId;
        String roomKey;
        // A null RoomInfo or a null system id leaves the cache key null.
        if (roomInfo != null && (roomSystemId = roomInfo.roomSystemId) != null) {
            roomKey = roomSystemId.toString();
        } else {
            roomKey = null;
        }
        // Rooms found in the cache are hidden.
        if (cache.get(roomKey) != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. Both branches are needed because holders are
            // recycled, and a row hidden for one room must show again for the next.
            itemRoomInfoBinding.containerItem.setVisibility(8);
        } else {
            itemRoomInfoBinding.containerItem.setVisibility(0);
        }
        itemRoomInfoBinding.roomNameText.setText(roomInfo == null ? null : roomInfo.roomName);
        if (Intrinsics.areEqual(this.source, "search")) {
            itemRoomInfoBinding.roomDescText.setText(Intrinsics.stringPlus("ID:", roomInfo == null ? null : roomInfo.roomId));
        } else {
            // Outside search, the topic is preferred and the announcement is used only when the
            // topic is null; an empty topic string is still shown as it is.
            TextView textView = itemRoomInfoBinding.roomDescText;
            String str = roomInfo == null ? null : roomInfo.topic;
            if (str != null) {
                textView.setText(str);
            } else {
                textView.setText(roomInfo == null ? null : roomInfo.announcement);
            }
        }
        itemRoomInfoBinding.onlineNumText.setText(roomInfo == null ? null : roomInfo.formatOnlineNum());
        // Cleared on every bind so a recycled row does not keep the tags of a previous room.
        itemRoomInfoBinding.tagsLayout.removeAllViews();
        // The type image and the tags exclude each other. With a non-empty typeImage the status
        // icon shows and tagsLayout stays empty; otherwise up to the first three tags are added
        // and the icon is hidden.
        if (!TextUtils.isEmpty(roomInfo == null ? null : roomInfo.typeImage)) {
            GlideImageLoader.loadImage(itemRoomInfoBinding.statusIcon.getContext(), roomInfo == null ? null : roomInfo.typeImage, itemRoomInfoBinding.statusIcon);
            itemRoomInfoBinding.statusIcon.setVisibility(0);
        } else {
            if (roomInfo != null) {
                List<RoomTag> tags = roomInfo.tag;
                if (tags != null) {
                    // At most three tags are shown.
                    int tagIndex = 0;
                    while (tagIndex < tags.size()) {
                        int nextTagIndex = tagIndex + 1;
                        if (tagIndex >= 3) {
                            break;
                        }
                        RoomTagView roomTagView = new RoomTagView(this.itemView.getContext());
                        roomTagView.setData(tags.get(tagIndex));
                        itemRoomInfoBinding.tagsLayout.addView(roomTagView);
                        tagIndex = nextTagIndex;
                    }
                }
            }
            itemRoomInfoBinding.statusIcon.setVisibility(8);
        }
        if (!TextUtils.isEmpty(roomInfo == null ? null : roomInfo.roomLogo)) {
            this.binding.certificationIcon.setVisibility(0);
            GlideImageLoader.loadImageIntoView(this.binding.certificationIcon, roomInfo == null ? null : roomInfo.roomLogo);
        } else {
            this.binding.certificationIcon.setVisibility(8);
        }
        GlideImageLoader.loadGif(R.drawable.gif_online, itemRoomInfoBinding.onlineIcon);
        GlideImageLoader.loadImageWithPlaceholder(itemRoomInfoBinding.rootLayout.getContext(), roomInfo == null ? null : roomInfo.roomCover, itemRoomInfoBinding.coverImage, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
        // Hidden by default and shown only when CountryCodes.countries maps the country code to a
        // non-empty name; an unknown code gives null text and keeps the view hidden.
        itemRoomInfoBinding.countryText.setVisibility(8);
        if (roomInfo != null) {
            String country = roomInfo.country;
            if (country != null) {
                String countryName = (String) ((HashMap) CountryCodes.countries).get(country);
                itemRoomInfoBinding.countryText.setText(countryName);
                itemRoomInfoBinding.countryText.setVisibility(TextUtils.isEmpty(countryName) ? 8 : 0);
            }
        }
        // All logo slots are hidden first, so a room with fewer logos than the previous room shown
        // in this holder does not keep old images.
        int childCount = this.binding.logoLayout.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            this.binding.logoLayout.getChildAt(childIndex).setVisibility(8);
        }
        if (roomInfo != null) {
            Iterable iterable = roomInfo.configLogoUrls;
            if (iterable != null) {
                int logoIndex = 0;
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextLogoIndex = logoIndex + 1;
                    if (logoIndex < 0) {
                        n0.a_2.A();
                        throw null;
                    }
                    String logoUrl = (String) next;
                    // URLs beyond the number of slots are ignored: with three slots and five URLs,
                    // only the first three are shown.
                    if (logoIndex < this.binding.logoLayout.getChildCount()) {
                        this.binding.logoLayout.getChildAt(logoIndex).setVisibility(0);
                        GlideImageLoader.loadImageIntoView((ImageView) this.binding.logoLayout.getChildAt(logoIndex), logoUrl);
                    }
                    logoIndex = nextLogoIndex;
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        RoomInfo roomInfo = this.roomInfo;
        // The visibility check skips rooms hidden because they are in RoomListCache. The extra
        // field carries the holder's adapter position.
        if (roomInfo != null && !TextUtils.isEmpty(this.source) && this.binding.containerItem.getVisibility() == 0) {
            ReportHelper.newReport("room_show").itemId(String.valueOf(roomInfo.roomSystemId)).label(this.source).extra(String.valueOf(getBindingAdapterPosition())).send();
        }
    }
}

/*
 * Fills one list row for a ListArticle that carries a RoomInfo, using view binding on the row
 * view. bindData tolerates a null roomInfo by showing empty text and hiding optional views. It
 * resets every reused view (tags, logo slots, country) before filling it, because the same holder
 * is bound to different items. Images load through GlideImageLoader. The bind ends by reporting an
 * action with the page name, the "room" refer and the item's short link, and clicks on the whole
 * row go to a ClickHandler built around this holder.
 */
package com.fentedex.news.britenex;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.click.ClickHandler;
import app.task.ReportActions;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.databinding.BritenexItemRoomInfoBinding;
import com.galviza.britenex.R;

import app.util5.CountryCodes;

import java.util.HashMap;
import java.util.List;

import com.galviza.func.lantaren.ui.widget.RoomTagView;

import app.support.GlideImageLoader;

public final class RoomInfoViewHolder extends BaseViewHolder<ListArticle> {

    public RoomInfo roomInfo;
    @Override
    public void bindData() {
        // Kept in a public field so code holding this holder can read the room that was bound.
        roomInfo = item.roomInfo;
        BritenexItemRoomInfoBinding binding = BritenexItemRoomInfoBinding.bind(itemView);
            binding.containerItem.setVisibility(View.VISIBLE);
        binding.tvRoomName.setText(roomInfo == null ? null : roomInfo.roomName);
        // A non-null topic wins, otherwise announcement is used. An empty but non-null topic still
        // wins over announcement.
        binding.tvRoomDes.setText(roomInfo == null ? null
                : roomInfo.topic == null ? roomInfo.announcement : roomInfo.topic);
        binding.tvOnlineNum.setText(roomInfo == null ? null : roomInfo.formatOnlineNum());

        // Cleared first because a rebound row still holds the previous item's tag views.
        binding.flTags.removeAllViews();
        // Tags and the type image are exclusive. With no typeImage, up to three tags are added
        // (five tags give three views) and ivType is hidden. Otherwise no tags are added and the
        // image is shown.
        if (TextUtils.isEmpty(roomInfo == null ? null : roomInfo.typeImage)) {
            if (roomInfo != null && roomInfo.tag != null) {
                List<RoomTag> tagList = roomInfo.tag;
                for (int i = 0; i < tagList.size() && i < 3; i++) {
                    RoomTagView roomTagView = new RoomTagView(itemView.getContext());
                    RoomTag tag = tagList.get(i);
                    // The tag view shows the live rooms' tag type; the feed's tag carries the same fields.
                    roomTagView.setData(new com.galviza.func.lantaren.data.RoomTag(null, tag.tagName, tag.tagDisplayName, tag.tagLog, tag.colorStart, tag.colorEnd, false));
                    binding.flTags.addView(roomTagView);
                }
            }
            binding.ivType.setVisibility(View.GONE);
        } else {
            GlideImageLoader.loadImage(binding.ivType.getContext(), roomInfo == null ? null : roomInfo.typeImage, binding.ivType);
            binding.ivType.setVisibility(View.VISIBLE);
        }

        // The certification icon appears only when roomLogo is non-empty.
        if (TextUtils.isEmpty(roomInfo == null ? null : roomInfo.roomLogo)) {
            binding.ivCertification.setVisibility(View.GONE);
        } else {
            binding.ivCertification.setVisibility(View.VISIBLE);
            GlideImageLoader.loadInto(binding.ivCertification,roomInfo == null ? null : roomInfo.roomLogo);
        }



        GlideImageLoader.loadGif(R.drawable.gif_online, binding.ivOnline);
        GlideImageLoader.loadImageWithPlaceholder(binding.getRoot().getContext(), roomInfo == null ? null : roomInfo.roomCover,
                binding.ivCover, com.tencent.qcloud.tuicore.R.drawable.ic_default,
                com.tencent.qcloud.tuicore.R.drawable.ic_default);

        // Hidden by default. It becomes visible only when the country code maps to a non-empty
        // name in CountryCodes.countryNames.
        binding.tvCountry.setVisibility(View.GONE);
        if (roomInfo != null && roomInfo.country != null) {
            String countryName = (String) ((HashMap) CountryCodes.countryNames).get(roomInfo.country);
            binding.tvCountry.setText(countryName);
            binding.tvCountry.setVisibility(TextUtils.isEmpty(countryName) ? View.GONE : View.VISIBLE);
        }

        // Hides every logo slot first, so slots used by a longer earlier list don't stay visible.
        int size = binding.llLogo.getChildCount();
        for (int i = 0; i < size; i++) {
            binding.llLogo.getChildAt(i).setVisibility(View.GONE);
        }

        if (roomInfo != null && roomInfo.configLogoUrls != null) {
            int index = 0;
            // URLs fill the existing ImageView children in order, and extras past the child count
            // are skipped. For example, four URLs with three children show three logos.
            for (String item : roomInfo.configLogoUrls) {
                if (index < binding.llLogo.getChildCount()) {
                    binding.llLogo.getChildAt(index).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadInto((ImageView) binding.llLogo.getChildAt(index), item);
                }
                index ++ ;
            }
        }


        androidx.core.view.b_2.a(ReportActions.newActionBuilder("01")
                .actionParam(channelId)
                .refer("room")
                .progress(item.shortLink), item.id);
    }
    public static final int initialValue = 0;
    @Override
    public void initViews(View itemView) {

        // Sets a new ClickHandler on each call, replacing any earlier listener on the row.
        itemView.setOnClickListener(new ClickHandler(this));
    }

    protected RoomInfoViewHolder() {
        super(null, null, null);
    }

}

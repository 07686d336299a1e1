/*
 * Binds an explore row that holds up to three live room cards taken from the row's RoomInfo, and
 * handles clicks on them. On a full bind, every card is made invisible, and then list entries 0, 1
 * and 2 fill card1, card2 and card3. Listeners wired in the constructor get this holder, and
 * onCardClick turns a click into a debounced action. That action reports "room_click" when a page
 * label is set and opens LantaRenActivity. On the isMoreApp path with no token, it does a tourist
 * login first. onViewAttachedToWindow sends an "explore_live" report for the row, using the
 * inherited roomInfo field.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.roomlist.paging.LivesClickListener;
import app.roomlist.paging.LivesItemClickListener;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemExploreLiveBinding;
import com.galviza.func.lantaren.databinding.ItemExploreLivesBinding;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;

import ps.q_2;

import app.support.GlideImageLoader;

import app.callback3.ReportHelper;

import app.storage.ImageLoader;

import app.util5.CountryCodes;

import app.support.AppInfo;

import app.user.UserInfoService;

import login3.TouristLogin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LivesViewHolder extends RoomInfoListAdapter.BaseViewHolder {
    public static final int initialIndex;
    public final ItemExploreLivesBinding binding;
    /**
     * Page label sent with both reports. An empty label suppresses the reports but not navigation.
     */
    public final String fromPage;

    public LivesViewHolder(ItemExploreLivesBinding binding, String fromPage, LifecycleCoroutineScope lifecycleScope) {
        super(binding.getRoot());
        this.binding = binding;
        this.fromPage = fromPage;
        // Each listener gets this holder and an int. card1 and card3 use LivesItemClickListener
        // with 0 and 1, while card2 and the image view use LivesClickListener with 0 and 1.
        // Changing a pairing here changes which handler a view uses.
        binding.card1.getRoot().setOnClickListener(new LivesItemClickListener(this, 0));
        binding.card2.getRoot().setOnClickListener(new LivesClickListener(this, 0));
        binding.card3.getRoot().setOnClickListener(new LivesItemClickListener(this, 1));
        binding.imageView.setOnClickListener(new LivesClickListener(this, 1));
    }

    @Override
    public void bind(RoomInfo info, List<Object> list) {
        // An empty payload list means a full bind. A bind that carries payloads skips the whole
        // block and leaves the cards as they were.
        boolean empty = list.isEmpty();
        list.isEmpty();
        // Cards are only rebound on a full bind without payloads
        if (empty) {
            View view = this.binding.card1.getRoot();
            // INVISIBLE (4) keeps each card's space in the layout. Resetting all three also clears
            // a recycled row: a row that drops from three rooms to one must not keep showing cards
            // 2 and 3.
            view.setVisibility(4);
            View view2 = this.binding.card2.getRoot();
            view2.setVisibility(4);
            View view3 = this.binding.card3.getRoot();
            view3.setVisibility(4);

            List<RoomInfo> livesInfo = info == null ? null : info.getLivesInfo();
            // With no lives list, all three cards stay invisible.
            if (livesInfo == null) {
                return;
            }
            int index = 0;
            for (Object next : livesInfo) {
                // The next index is computed up front and assigned after the switch, so index
                // always matches the element's position.
                int i = index + 1;
                RoomInfo livesRoom = (RoomInfo) next;
                // Indices above 2 match no case, so they are ignored. A list of five rooms fills
                // card1 to card3 and drops the rest.
                switch (index) {
                    case 0:
                        ItemExploreLiveBinding $this$with = this.binding.card1;
                        View view4 = $this$with.getRoot();
                        view4.setVisibility(0);
                        $this$with.roomNameText.setText(livesRoom.roomName);
                        $this$with.onlineNumText.setText(livesRoom.formatOnlineNum());
                        GlideImageLoader.loadGif(R.drawable.gif_online, $this$with.onlineIcon);

                        CircleImageView circleImageView = $this$with.ivCover;
                        ImageLoader.loadUrl(circleImageView, livesRoom.roomCover, 0, 0, 6);

                        // Same country lookup as the single-room row. A null or unknown code
                        // leaves the text GONE (8).
                        $this$with.countryText.setVisibility(8);
                        String country = livesRoom.country;
                        if (country != null) {
                            HashMap hashMap = (HashMap) CountryCodes.countryNames;
                            String countryName = (String) hashMap.get(country);
                            $this$with.countryText.setText(countryName);
                            $this$with.countryText.setVisibility(TextUtils.isEmpty(countryName) ? 8 : 0);
                        }
                        break;
                    case 1:
                        ItemExploreLiveBinding $this$with2 = this.binding.card2;
                        View view5 = $this$with2.getRoot();
                        view5.setVisibility(0);
                        $this$with2.roomNameText.setText(livesRoom.roomName);
                        $this$with2.onlineNumText.setText(livesRoom.formatOnlineNum());
                        GlideImageLoader.loadGif(R.drawable.gif_online, $this$with2.onlineIcon);

                        CircleImageView circleImageView2 = $this$with2.ivCover;
                        ImageLoader.loadUrl(circleImageView2, livesRoom.roomCover, 0, 0, 6);

                        $this$with2.countryText.setVisibility(8);
                        String country2 = livesRoom.country;
                        if (country2 != null) {
                            HashMap hashMap2 = (HashMap) CountryCodes.countryNames;
                            String countryName = (String) hashMap2.get(country2);
                            $this$with2.countryText.setText(countryName);
                            $this$with2.countryText.setVisibility(TextUtils.isEmpty(countryName) ? 8 : 0);
                        }
                        break;
                    case 2:
                        ItemExploreLiveBinding $this$with3 = this.binding.card3;
                        View view6 = $this$with3.getRoot();
                        view6.setVisibility(0);
                        $this$with3.roomNameText.setText(livesRoom.roomName);
                        $this$with3.onlineNumText.setText(livesRoom.formatOnlineNum());
                        GlideImageLoader.loadGif(R.drawable.gif_online, $this$with3.onlineIcon);

                        CircleImageView circleImageView3 = $this$with3.ivCover;
                        ImageLoader.loadUrl(circleImageView3, livesRoom.roomCover, 0, 0, 6);

                        $this$with3.countryText.setVisibility(8);
                        String country3 = livesRoom.country;
                        if (country3 != null) {
                            HashMap hashMap3 = (HashMap) CountryCodes.countryNames;
                            String countryName = (String) hashMap3.get(country3);
                            $this$with3.countryText.setText(countryName);
                            $this$with3.countryText.setVisibility(TextUtils.isEmpty(countryName) ? 8 : 0);
                        }
                        break;
                }
                index = i;
            }
        }
    }

    public final void onCardClick(View view, RoomInfo room) {
        // When AppInfo.isUserAMonkey() is true, the click does nothing: no report and no
        // navigation.
        if (AppInfo.isUserAMonkey()) {
            return;
        }
        // Captures the clicked room. It runs only when ImageLoader.onSingleClick invokes it, not
        // directly on the click.
        final class RoomClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The click report carries the room's system id, the fixed action parameter
                // "voice_live_show", the page label and the adapter position.
                if (!TextUtils.isEmpty(LivesViewHolder.this.fromPage)) {
                    ReportHelper.newReport("room_click")
                            .itemId(String.valueOf(room.roomSystemId))
                            .actionParam("voice_live_show")
                            .label(LivesViewHolder.this.fromPage)
                            .extra(String.valueOf(LivesViewHolder.this.getBindingAdapterPosition()))
                            .send();
                }
                // Outside the isMoreApp case, the room opens at once with source "explore_live",
                // and no login check is made.
                if (!TouristLogin.isMoreApp()) {
                    Context context = LivesViewHolder.this.itemView.getContext();
                    LantaRenActivity.Companion.startWithSource(context, room, "explore_live");
                } else {
                    String token = UserInfoService.INSTANCE.getToken();
                    boolean tokenMissing = true;
                    // Both a null token and an empty token count as missing. In that case,
                    // the room-list LivesClickListener gets this holder and the room, so they are handed on to
                    // the tourist login.
                    if (token != null && token.length() != 0) {
                        tokenMissing = false;
                    }
                    if (tokenMissing) {
                        // Log in as a tourist first, then open the room
                        TouristLogin.automaticLogin(new com.galviza.func.lantaren.ui.roomlist.LivesClickListener(LivesViewHolder.this, room));
                    } else {
                        Context context2 = LivesViewHolder.this.itemView.getContext();
                        LantaRenActivity.Companion.startWithSource(context2, room, "explore_live");
                    }
                }
                return q_2.a;
            }

            public RoomClickAction() {
                super(0);
            }
        }
        // View, 0L, the action and 1 are passed as they are to ImageLoader.onSingleClick, which
        // decides when the action runs.
        ImageLoader.onSingleClick(view, 0L, new RoomClickAction(), 1);
    }

    @Override
    public void onViewAttachedToWindow() {
        RoomInfo room = this.roomInfo;
        // There is no status check like the one in the single-room row. Each call with a room and
        // a non-empty label sends one report.
        if (room != null && !TextUtils.isEmpty(this.fromPage)) {
            String label = this.fromPage;
            String extra = String.valueOf(getBindingAdapterPosition());
            // This report has no item id, only the page label and the adapter position.
            ReportHelper.newReport("explore_live")
                    .label(label)
                    .extra(extra)
                    .send();
        }
    }

    static {
        initialIndex = 0;
    }
}

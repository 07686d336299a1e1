/*
 * Presents a paged list of RoomInfo entries in a RecyclerView, picking a row layout for each item
 * from its inner show style and binding it through a family of view holders. PagingDataAdapter is
 * given roomDiffCallback, so refreshed pages are diffed first by room id and then by equality.
 * onCreateViewHolder inflates the layout for a view type, looks up every required child view by
 * id, and throws if one is absent. The bind callbacks store the item on the holder and then call
 * its bind method. The pageType and lifecycleScope passed to the constructor go to each new
 * holder, and notifyRoomChanged lets callers refresh one row by its system id.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.netease.tech.uibus.UIBusService;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemEmptyBinding;
import com.galviza.func.lantaren.databinding.ItemExploreFollowingUserBinding;
import com.galviza.func.lantaren.databinding.ItemExploreFollowingUsersBinding;
import com.galviza.func.lantaren.databinding.ItemExploreLiveBinding;
import com.galviza.func.lantaren.databinding.ItemExploreLivesBinding;
import com.galviza.func.lantaren.databinding.ItemExplorePkBinding;
import com.galviza.func.lantaren.databinding.ItemExploreRecommendBinding;
import com.galviza.func.lantaren.databinding.ItemExploreRecommendItemBinding;
import com.galviza.func.lantaren.databinding.ItemLudoBinding;
import com.galviza.func.lantaren.databinding.ItemRoomInfoBinding;
import com.galviza.func.lantaren.databinding.ItemRoomInfoLiveBinding;
import com.galviza.func.lantaren.databinding.ItemTitleBinding;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.FlowLayout;
import com.galviza.ui_component.widget.RatioLayout;

import app.util5.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.callback3.ViewInflater;

/**
 * Every adapter callback casts its holder to BaseViewHolder, so onCreateViewHolder must only ever
 * return subclasses of it.
 */
public final class RoomInfoListAdapter extends PagingDataAdapter<RoomInfo, RecyclerView.ViewHolder> {

    /**
     * Passes the shared diff callback to PagingDataAdapter, which uses it whenever new PagingData
     * is submitted. Both arguments are stored only so they can be forwarded to holders in
     * onCreateViewHolder.
     */
    public RoomInfoListAdapter(String pageType, LifecycleCoroutineScope lifecycleScope) {
        super(roomDiffCallback);
        this.pageType = pageType;
        this.lifecycleScope = lifecycleScope;
    }

    /**
     * Read each time a holder is created, so reassigning it affects only holders created
     * afterwards. The value "live" switches view type 0 to the live layout.
     */
    public String pageType;

    /**
     * Given to every holder type except the room info, live room info and empty holders.
     */
    public final LifecycleCoroutineScope lifecycleScope;

    /**
     * Static and stateless, so one instance serves every adapter.
     */
    public static final DiffUtil.ItemCallback<RoomInfo> roomDiffCallback = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback<RoomInfo>() {
        // Rooms without an id are never treated as the same item.
        @Override
        public boolean areItemsTheSame(RoomInfo oldItem, RoomInfo newItem) {
            // Example: ids "a" and "a" give true. If both ids are null the non-null check on
            // newItem fails, so such rows are removed and re-inserted rather than moved or updated
            // in place.
            return Intrinsics.areEqual((Object)oldItem.roomId, (Object)
                    newItem.roomId) && newItem.roomId != null && newItem.roomId.length() != 0;
        }

        // Relies on RoomInfo.equals and is consulted only after areItemsTheSame returned true. A
        // false result marks the row as changed and causes a rebind.
        @Override
        public boolean areContentsTheSame(RoomInfo oldItem, RoomInfo newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Returning null means a changed row is rebound with an empty payload list, so diffing
        // always produces a full rebind rather than a partial update.
        @Override
        public Object getChangePayload(RoomInfo
                                               oldItem, RoomInfo newItem) {
            return null;
        }
    });

    /**
     * Scans rows from the top, compares each item's roomSystemId in string form with the argument,
     * and notifies only the first match. Later rows with the same id are left untouched, and the
     * cost is linear in the item count.
     */
    public final void notifyRoomChanged(String roomSystemId) {
        int itemCount = getItemCount();
        int next = 0;
        while (next < itemCount) {
            int i = next;
            ++next;
            // PagingDataAdapter.getItem also reports the access to Paging. Scanning every position
            // here can therefore trigger loads near the end of the list, and unloaded placeholders
            // come back as null.
            RoomInfo item = getItem(i);
            // A null item or a null roomSystemId yields null on the left. Intrinsics.areEqual
            // treats that as equal to a null argument, so passing null matches the first such row.
            if (Intrinsics.areEqual(item == null || item.roomSystemId == null ? null : item.roomSystemId.toString(), roomSystemId)) {
                // notifyItemChanged carries no payload, so the row is rebound through the payload
                // overload with an empty list.
                this.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // PagingDataAdapter.getItem also reports the access to Paging, so computing a view type
        // can itself prompt a page load.
        RoomInfo item = this.getItem(position);
        // A null item is an unloaded placeholder and maps to -1. That value matches no case in
        // onCreateViewHolder and lands on the empty layout, as does any style outside 0 to 6.
        return item == null ? -1 : item.getInnerShowStyle();
    }

    /**
     * RecyclerView calls the three-argument overload below, and because that overload is
     * overridden without delegating here, this method runs only when called directly. It always
     * passes a fresh empty list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int
            position) {
        // The cast runs before the null check. A holder of another type fails with
        // ClassCastException, while a null holder passes the cast and fails in
        // checkNotNullParameter.
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        Intrinsics.checkNotNullParameter((Object)baseViewHolder, "holder");
        RoomInfo item = this.getItem(position);
        // roomInfo is set before bind so the holder's other callbacks can read the current item.
        // It is null for a placeholder.
        baseViewHolder.roomInfo = item;
        baseViewHolder.bind(item, new ArrayList());
    }

    /**
     * Each case inflates its layout without attaching it to parent and looks up the required
     * children in a fixed order, tracking in a local id which child is being checked. A successful
     * case ends with a break out of the switch. When a lookup fails, control falls past the nested
     * ifs to a throw that names the recorded id through getResourceName.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object)parent, "parent");
        String pageType = this.pageType;
        LifecycleCoroutineScope lifecycleScope = this.lifecycleScope;
        // Preset to iv_arrow because in cases 4 and 5 the branch where ivArrow is null never
        // reassigns it, so the throw then names iv_arrow.
        int missingId = com.galviza.britenex.R.id.iv_arrow;
        BaseViewHolder holder;
        // viewType comes from getItemViewType: the item's inner show style, or -1 for a
        // placeholder.
        switch (viewType) {
            case 0:
                {
                    // View type 0 yields two layouts: the live layout only when pageType equals
                    // "live", and otherwise the regular room info layout further down.
                    if (Intrinsics.areEqual(pageType, "live")) {
                        LiveRoomInfoViewHolder.Companion companion = LiveRoomInfoViewHolder.Companion;
                        View view = ViewInflater.inflateView(parent, "parent", com.galviza.britenex.R.layout.item_room_info_live,
                                parent, false);
                        // Starts at container_item and is advanced before each later lookup, so
                        // after a failed check it names the child that was missing. Example: if
                        // iv_cover is absent, the value last set is iv_cover and the exception
                        // names it.
                        int missingViewId = com.galviza.britenex.R.id.container_item;
                        ConstraintLayout containerItem = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                com.galviza.britenex.R.id.container_item);
                        if (containerItem != null) {
                            missingViewId = com.galviza.britenex.R.id.cv;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view,
                                    com.galviza.britenex.R.id.cv);
                            if (cardView != null) {
                                missingViewId = com.galviza.britenex.R.id.fl_tags;
                                FlowLayout flTags = (FlowLayout) ViewBindings.findChildViewById(view,
                                        com.galviza.britenex.R.id.fl_tags);
                                if (flTags != null) {
                                    missingViewId = com.galviza.britenex.R.id.iv_certification;
                                    AppCompatImageView ivCertification = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            com.galviza.britenex.R.id.iv_certification);
                                    if (ivCertification != null) {
                                        missingViewId = com.galviza.britenex.R.id.iv_cover;
                                        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(view,
                                                com.galviza.britenex.R.id.iv_cover);
                                        if (ivCover != null) {
                                            missingViewId = com.galviza.britenex.R.id.iv_fg;
                                            ImageView ivFg = (ImageView) ViewBindings.findChildViewById(view,
                                                    com.galviza.britenex.R.id.iv_fg);
                                            if (ivFg != null) {
                                                missingViewId = com.galviza.britenex.R.id.iv_online;
                                                AppCompatImageView ivOnline = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                        com.galviza.britenex.R.id.iv_online);
                                                if (ivOnline != null) {
                                                    missingViewId = com.galviza.britenex.R.id.tv_country;
                                                    TextView tvCountry = (TextView) ViewBindings.findChildViewById(view,
                                                            com.galviza.britenex.R.id.tv_country);
                                                    if (tvCountry != null) {
                                                        missingViewId = com.galviza.britenex.R.id.tv_online_num;
                                                        TextView tvOnlineNum = (TextView) ViewBindings.findChildViewById(view,
                                                                com.galviza.britenex.R.id.tv_online_num);
                                                        if (tvOnlineNum != null) {
                                                            missingViewId = com.galviza.britenex.R.id.tv_room_des;
                                                            TextView tvRoomDes = (TextView) ViewBindings.findChildViewById(view,
                                                                    com.galviza.britenex.R.id.tv_room_des);
                                                            if (tvRoomDes != null) {
                                                                missingViewId = com.galviza.britenex.R.id.tv_room_name;
                                                                TextView tvRoomName = (TextView) ViewBindings.findChildViewById(view,
                                                                        com.galviza.britenex.R.id.tv_room_name);
                                                                if (tvRoomName != null) {
                                                                    // The inflated root is cast to RatioLayout, so the
                                                                    // live layout's root must be of that type.
                                                                    ItemRoomInfoLiveBinding binding = new ItemRoomInfoLiveBinding((RatioLayout) view,
                                                                            containerItem, cardView, flTags, ivCertification, ivCover, ivFg,
                                                                            ivOnline, tvCountry, tvOnlineNum, tvRoomDes, tvRoomName);
                                                                    // This break leaves the whole switch and skips the
                                                                    // throw that follows the nested ifs.
                                                                    holder = new LiveRoomInfoViewHolder(binding, pageType);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the lookups above returned null.
                        String resourceName = view.getResources().getResourceName(missingViewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The generated inflate method performs its own child lookups for the regular
                    // layout.
                    ItemRoomInfoBinding binding = ItemRoomInfoBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);
                    holder = new RoomInfoViewHolder(binding, pageType);
                    break;
                }
            case 1:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_ludo, parent, false);
                    // The layout has a single required child, and the root is cast to
                    // ConstraintLayout in the binding constructor.
                    AppCompatImageView ivLudo = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.iv_ludo);
                    if (ivLudo == null) {
                        String resourceName = view.getResources().getResourceName(com.galviza.britenex.R.id.iv_ludo);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ItemLudoBinding binding = new ItemLudoBinding((ConstraintLayout) view, ivLudo);
                    holder = new LudoAndLiveViewHolder(binding, pageType, lifecycleScope);
                    break;
                }
            case 2:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_explore_recommend, parent, false);
                    // fl_1, fl_2 and fl_3 are included rows, each wrapped with
                    // ItemExploreRecommendItemBinding.bind. missingViewId stays fl_1 if the first
                    // lookup fails and is set after a failed lookup for the later two.
                    int missingViewId = com.galviza.britenex.R.id.fl_1;
                    View fl1View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.fl_1);
                    if (fl1View != null) {
                        ItemExploreRecommendItemBinding fl1 = ItemExploreRecommendItemBinding.bind(fl1View);
                        View fl2View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.fl_2);
                        if (fl2View != null) {
                            ItemExploreRecommendItemBinding fl2 = ItemExploreRecommendItemBinding.bind(fl2View);
                            View fl3View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.fl_3);
                            if (fl3View != null) {
                                ItemExploreRecommendItemBinding fl3 = ItemExploreRecommendItemBinding.bind(fl3View);
                                ItemExploreRecommendBinding binding = new ItemExploreRecommendBinding((ConstraintLayout) view,
                                        fl1, fl2, fl3);
                                holder = new ExploreRecommendViewHolder(binding, pageType, lifecycleScope);
                                break;
                            }
                            // Reached because fl_3 was null, so the break was skipped.
                            missingViewId = com.galviza.britenex.R.id.fl_3;
                        } else {
                            missingViewId = com.galviza.britenex.R.id.fl_2;
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 3:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_explore_pk, parent, false);
                    // Nine children are checked in order, from bg to tv_red_score, with
                    // missingViewId advanced before each lookup.
                    int missingViewId = com.galviza.britenex.R.id.bg;
                    ImageView bg = (ImageView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.bg);
                    if (bg != null) {
                        missingViewId = com.galviza.britenex.R.id.bg1;
                        ImageView bg1 = (ImageView) ViewBindings.findChildViewById(view,
                                com.galviza.britenex.R.id.bg1);
                        if (bg1 != null) {
                            missingViewId = com.galviza.britenex.R.id.bg2;
                            ImageView bg2 = (ImageView) ViewBindings.findChildViewById(view,
                                    com.galviza.britenex.R.id.bg2);
                            if (bg2 != null) {
                                missingViewId = com.galviza.britenex.R.id.constraintLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        com.galviza.britenex.R.id.constraintLayout);
                                if (constraintLayout != null) {
                                    missingViewId = com.galviza.britenex.R.id.iv_1;
                                    CircleImageView iv1 = (CircleImageView) ViewBindings.findChildViewById(view,
                                            com.galviza.britenex.R.id.iv_1);
                                    if (iv1 != null) {
                                        missingViewId = com.galviza.britenex.R.id.iv_2;
                                        CircleImageView iv2 = (CircleImageView) ViewBindings.findChildViewById(view,
                                                com.galviza.britenex.R.id.iv_2);
                                        if (iv2 != null) {
                                            missingViewId = com.galviza.britenex.R.id.mid;
                                            AppCompatImageView mid = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    com.galviza.britenex.R.id.mid);
                                            if (mid != null) {
                                                missingViewId = com.galviza.britenex.R.id.tv_blue_score;
                                                TextView tvBlueScore = (TextView) ViewBindings.findChildViewById(view,
                                                        com.galviza.britenex.R.id.tv_blue_score);
                                                if (tvBlueScore != null) {
                                                    missingViewId = com.galviza.britenex.R.id.tv_red_score;
                                                    TextView tvRedScore = (TextView) ViewBindings.findChildViewById(view,
                                                            com.galviza.britenex.R.id.tv_red_score);
                                                    if (tvRedScore != null) {
                                                        // Takes the root cast to ConstraintLayout plus every
                                                        // child resolved above, in the same order as the
                                                        // lookups.
                                                        ItemExplorePkBinding binding = new ItemExplorePkBinding((ConstraintLayout) view,
                                                                bg, bg1, bg2, constraintLayout, iv1, iv2, mid, tvBlueScore,
                                                                tvRedScore);
                                                        holder = new PkViewHolder(binding, pageType, lifecycleScope);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 4:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_explore_lives, parent, false);
                    // Unlike cases 2 and 3, this case sets missingId in the else branches after a
                    // failed lookup rather than before it. card_1 to card_3 are included rows
                    // wrapped with ItemExploreLiveBinding.bind.
                    View card1View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_1);
                    if (card1View != null) {
                        ItemExploreLiveBinding card1 = ItemExploreLiveBinding.bind(card1View);
                        View card2View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_2);
                        if (card2View != null) {
                            ItemExploreLiveBinding card2 = ItemExploreLiveBinding.bind(card2View);
                            View card3View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_3);
                            if (card3View != null) {
                                ItemExploreLiveBinding card3 = ItemExploreLiveBinding.bind(card3View);
                                AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        com.galviza.britenex.R.id.iv_arrow);
                                if (ivArrow != null) {
                                    // The title id comes from com.appsflyer.R, the same constant
                                    // used for title in cases 5 and 6 and in the failure message.
                                    TextView title = (TextView) ViewBindings.findChildViewById(view,
                                            com.appsflyer.R.id.title);
                                    if (title != null) {
                                        ItemExploreLivesBinding binding = new ItemExploreLivesBinding((ConstraintLayout) view,
                                                card1, card2, card3, ivArrow, title);
                                        holder = new LivesViewHolder(binding, pageType, lifecycleScope);
                                        break;
                                    }
                                    // Set only when ivArrow was found but title was not. A missing
                                    // ivArrow keeps the preset iv_arrow.
                                    missingId = com.appsflyer.R.id.title;
                                }
                            } else {
                                missingId = com.galviza.britenex.R.id.card_3;
                            }
                        } else {
                            missingId = com.galviza.britenex.R.id.card_2;
                        }
                    } else {
                        missingId = com.galviza.britenex.R.id.card_1;
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 5:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_explore_following_users, parent, false);
                    // Follows the same scheme as case 4 with a fourth card. card_1 to card_4 are
                    // wrapped with ItemExploreFollowingUserBinding.bind.
                    View card1View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_1);
                    if (card1View != null) {
                        ItemExploreFollowingUserBinding card1 = ItemExploreFollowingUserBinding.bind(card1View);
                        View card2View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_2);
                        if (card2View != null) {
                            ItemExploreFollowingUserBinding card2 = ItemExploreFollowingUserBinding.bind(card2View);
                            View card3View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_3);
                            if (card3View != null) {
                                ItemExploreFollowingUserBinding card3 = ItemExploreFollowingUserBinding.bind(card3View);
                                View card4View = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.card_4);
                                if (card4View != null) {
                                    ItemExploreFollowingUserBinding card4 = ItemExploreFollowingUserBinding.bind(card4View);
                                    AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            com.galviza.britenex.R.id.iv_arrow);
                                    if (ivArrow != null) {
                                        TextView title = (TextView) ViewBindings.findChildViewById(view,
                                                com.appsflyer.R.id.title);
                                        if (title != null) {
                                            ItemExploreFollowingUsersBinding binding = new ItemExploreFollowingUsersBinding((ConstraintLayout) view,
                                                    card1, card2, card3, card4, ivArrow, title);
                                            holder = new FollowingUsersViewHolder(binding, pageType, lifecycleScope);
                                            break;
                                        }
                                        // Set only when ivArrow was found and title was not. A
                                        // missing ivArrow leaves the preset iv_arrow in place.
                                        missingId = com.appsflyer.R.id.title;
                                    }
                                } else {
                                    missingId = com.galviza.britenex.R.id.card_4;
                                }
                            } else {
                                missingId = com.galviza.britenex.R.id.card_3;
                            }
                        } else {
                            missingId = com.galviza.britenex.R.id.card_2;
                        }
                    } else {
                        missingId = com.galviza.britenex.R.id.card_1;
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 6:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_title, parent, false);
                    // The only required child of the title layout, whose root is cast to
                    // FrameLayout below.
                    TextView title = (TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.title);
                    if (title == null) {
                        String resourceName = view.getResources().getResourceName(com.appsflyer.R.id.title);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ItemTitleBinding binding = new ItemTitleBinding((FrameLayout) view, title);
                    holder = new TitleViewHolder(binding, pageType, lifecycleScope);
                    break;
                }
            // Covers -1 placeholders and any unknown style. Its holder receives the fixed page
            // type "empty" instead of pageType, and no lifecycle scope.
            default:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(com.galviza.britenex.R.layout.item_empty, parent, false);
                    // Throws NullPointerException with the message rootView if inflation returned
                    // null, before the FrameLayout cast is reached.
                    Objects.requireNonNull(view, "rootView");
                    ItemEmptyBinding binding = new ItemEmptyBinding((FrameLayout) view);
                    holder = new EmptyViewHolder(binding, "empty");
                    break;
                }
        }
        // holder is definitely assigned here because every path that does not assign it ends in a
        // throw.
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        Intrinsics.checkNotNullParameter((Object)baseViewHolder, "holder");
        super.onViewAttachedToWindow(baseViewHolder);
        // After the base call, forwards to the holder's own hook, which does nothing unless a
        // subclass overrides it.
        baseViewHolder.onViewAttachedToWindow();
    }

    /**
     * Only checks and forwards to the base class. Holders get no detach hook, so anything a holder
     * starts on attach is not stopped here.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        Intrinsics.checkNotNullParameter((Object)baseViewHolder, "holder");
        super.onViewDetachedFromWindow(baseViewHolder);
    }

    /**
     * Only forwards to the base class. The holder's roomInfo keeps the last bound item until its
     * next bind.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        Intrinsics.checkNotNullParameter((Object)baseViewHolder, "holder");
        super.onViewRecycled(baseViewHolder);
    }

    /**
     * RecyclerView calls this overload for every bind. payloads is empty for full binds, including
     * every change from roomDiffCallback and notifyRoomChanged, since neither supplies a payload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        RoomInfo item = getItem(position);
        // Stored before bind, as in the other overload, so holder callbacks see the same item that
        // bind receives.
        baseViewHolder.roomInfo = item;
        baseViewHolder.bind(item, payloads);
    }

    /**
     * Common base for all holders this adapter creates. The adapter fills roomInfo and drives bind
     * and the attach hook.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written by the adapter just before each bind, and null for placeholder rows.
         */
        public RoomInfo roomInfo;
        /**
         * Looked up once per holder at construction through ServiceLocator and kept for the
         * holder's lifetime.
         */
        public final UIBusService uiBusService;

        /**
         * Receives the same item already stored in roomInfo, together with the payload list, which
         * is empty for full rebinds.
         */
        public abstract void bind(RoomInfo info,
                List<Object> payloads);

        /**
         * Empty default, called by the adapter each time the holder's view is attached to the
         * window.
         */
        public void onViewAttachedToWindow() {
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Runs for every holder created, so each new row performs one service lookup.
            this.uiBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
        }
    }

}

/*
 * Renders the seats of a voice room in a RecyclerView, picks one of three item layouts from the
 * room type, and binds each LantaRenSeatEntity as a locked seat, an empty seat or an occupied
 * seat. ListAdapter diffs submitted lists by seat index. onBindViewHolder resets every optional
 * view to a default state first and then applies the branch for the seat's state, because holders
 * are recycled between seats. The ViewHolder keeps a reference back to the adapter, so seat labels
 * can read showSpecialIcons and the join marker can read the view model's userNameMap. Clicks on a
 * seat go, with the holder, to a DispatchingClickListener that wraps OnSeatClickListener.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click2.ClickHandler;
import app.bundle.AppUtils;
import app.newbie.ViewClickListener;
import app.search.click.DispatchingClickListener;
import app.storage.ImageLoader;
import app.support.GlideImageLoader;
import app.user.UserInfoService;
import app.garratia.SeatTimeCallback;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;

public class LantaRenSeatAdapter extends ListAdapter<LantaRenSeatEntity, RecyclerView.ViewHolder> {
    public final OnSeatClickListener listener;
    /**
     * Read only during bind, to look up item.userId in userNameMap for the join marker; if it is
     * null the marker stays hidden.
     */
    public final LantaRenViewModel viewModel;
    /**
     * Picks the item layout: "live" and "game" each get their own layout, and any other value,
     * including null, falls back to the default seat layout.
     */
    public final String roomType;
    // 是否显示特殊座位图标
    public boolean showSpecialIcons = false;

    /**
     * Seats are matched by index, so a seat whose occupant changes is treated as the same item and
     * rebound in place rather than removed and inserted.
     */
    public LantaRenSeatAdapter(OnSeatClickListener listener, String roomType, LantaRenViewModel viewModel) {
        super(new DiffUtil.ItemCallback<LantaRenSeatEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull LantaRenSeatEntity o, @NonNull LantaRenSeatEntity t1) {
                return o.index == t1.index;
            }

            @Override
            public boolean areContentsTheSame(@NonNull LantaRenSeatEntity o, @NonNull LantaRenSeatEntity t1) {
                // 内容始终视为已变化，每次都重新绑定
                return false;
            }
        });
        this.listener = listener;
        this.roomType = roomType;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // All three layouts share one ViewHolder class; views a layout lacks come back null from
        // findViewById, which is why bind checks the nullable fields.
        if ("live".equals(roomType)) {
            itemView = inflater.inflate(R.layout.item_seat_live, parent, false);
            viewHolder = new ViewHolder(itemView, this);
        } else if ("game".equals(roomType)) {
            itemView = inflater.inflate(R.layout.item_seat_ludo, parent, false);
            viewHolder = new ViewHolder(itemView, this);
        } else {
            itemView = inflater.inflate(R.layout.trtcvoiceroom_item_seat_layout, parent, false);
            viewHolder = new ViewHolder(itemView, this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LantaRenSeatEntity item = getItem(position);
        // 绑定基础数据
        OnSeatClickListener seatClickListener = listener;
        // 设置用户ID标签
        viewHolder.itemView.setTag(item.userId);
        // Both the row and the avatar carry the occupant's userId as their tag, so code holding
        // either view can tell whose seat it is.
        viewHolder.headView.setTag(item.userId);
        // 设置点击监听
        viewHolder.itemView.setOnClickListener(new DispatchingClickListener(viewHolder, seatClickListener));

        // 默认隐藏静音图标
        viewHolder.headView.getOverHeaderImage().setVisibility(View.GONE);
        // 默认隐藏头像外圈
        if (viewHolder.avatarCircle != null) {
            // These defaults undo whatever a recycled holder showed for its previous seat; only
            // the occupied branch turns the avatar ring, mute icon and join marker back on.
            viewHolder.avatarCircle.setVisibility(View.GONE);
        }
        // 默认隐藏入座标识
        if(viewHolder.joinView != null){
            viewHolder.joinView.setVisibility(View.INVISIBLE);
        }

        // 清空表情字符串
        if (item.isClose || !item.isUsed) {
            // This writes into the entity itself, so the emoji stays cleared on later binds of the
            // same object, and the visibility check just below hides the emoji view.
            item.emojiSvga = null;
        }
        // 表情显示
        if(viewHolder.emojiSvga != null) {
            viewHolder.emojiSvga.setVisibility(TextUtils.isEmpty(item.emojiSvga) ? View.GONE : View.VISIBLE);
        }

        // 用户空位麦位预览功能
        if (viewHolder.previewGroup != null) {
            // 默认状态：隐藏预览区域
            viewHolder.previewGroup.setVisibility(View.GONE);
            // Click handlers are attached on every bind whenever these views exist, but the group
            // is only made visible in the empty-seat branch when showMicPreView is set.
            if (viewHolder.previewContainer != null) {
                // 配置预览按钮点击
                if (viewHolder.previewButton != null) {
                    viewHolder.previewButton.setOnClickListener(new ViewClickListener(viewHolder));
                }
                // 配置预览容器点击
                viewHolder.previewContainer.setOnClickListener(new ClickHandler(viewHolder, item));
            }
        }

        // 绑定座位状态
        if (item.isClose) {
            viewHolder.headView.setEffectsUrl(null);
            // Clearing Glide first cancels any avatar load still pending from the holder's
            // previous seat; otherwise it could finish later and replace the lock icon.
            Glide.with(viewHolder.headView.getCircleImageView().getContext()).clear(viewHolder.headView.getCircleImageView());
            viewHolder.headView.getCircleImageView().setImageResource(R.drawable.ic_seat_lock);
            if (viewHolder.nameText != null) {
                // Locked and empty seats show a label instead of a name; with showSpecialIcons
                // off, position 0 shows "1".
                viewHolder.nameText.setText(String.valueOf(viewHolder.getSeatLabel(position)));
            }
            viewHolder.talkBorder.setVisibility(View.GONE);
        } else if (!item.isUsed) {
            viewHolder.headView.setEffectsUrl(null);
            Glide.with(viewHolder.headView.getCircleImageView().getContext()).clear(viewHolder.headView.getCircleImageView());
            viewHolder.headView.getCircleImageView().setImageResource(R.drawable.ic_seat);
            if (viewHolder.nameText != null) {
                viewHolder.nameText.setText(String.valueOf(viewHolder.getSeatLabel(position)));
            }
            viewHolder.talkBorder.setVisibility(View.GONE);

            // The preview shows the current user's own avatar from UserInfoService on an empty
            // seat, falling back to ic_default when there is no user info or the avatar is empty.
            if (item.showMicPreView) {

                // 显示预览区域
                if (viewHolder.previewGroup != null) {
                    viewHolder.previewGroup.setVisibility(View.VISIBLE);
                }
                // 加载用户头像
                if (viewHolder.previewHead != null) {
                    UserInfoService userInfoService = UserInfoService.INSTANCE;
                    if (userInfoService.getUserInfo() != null && !TextUtils.isEmpty(userInfoService.getUserInfo().getHeadAvatar())) {
                        GlideImageLoader.loadImageWithPlaceholder(
                                viewHolder.previewHead.getCircleImageView().getContext(),
                                userInfoService.getUserInfo().getHeadAvatar(),
                                viewHolder.previewHead.getCircleImageView(),
                                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                                com.tencent.qcloud.tuicore.R.drawable.ic_default
                        );
                    } else {
                        viewHolder.previewHead.getCircleImageView().setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    }
                }
            }
        } else {
            viewHolder.headView.setEffectsUrl(item.effectUrl);
            // The plain avatar ring is shown only when the occupant has no effect URL; otherwise
            // it stays GONE from the reset above.
            if (TextUtils.isEmpty(item.effectUrl) && viewHolder.avatarCircle != null) {
                viewHolder.avatarCircle.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.userAvatar)) {
                GlideImageLoader.loadImageWithPlaceholder(
                        viewHolder.headView.getCircleImageView().getContext(),
                        item.userAvatar,
                        viewHolder.headView.getCircleImageView(),
                        com.tencent.qcloud.tuicore.R.drawable.ic_default,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default
                );
            } else {
                Glide.with(viewHolder.headView.getCircleImageView().getContext()).clear(viewHolder.headView.getCircleImageView());
                viewHolder.headView.getCircleImageView().setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }

            if (!TextUtils.isEmpty(item.userName)) {
                if (viewHolder.nameText != null) {
                    viewHolder.nameText.setText(item.userName);
                }
            } else {
                if (viewHolder.nameText != null) {
                    // Occupants without a name fall back to the same seat label used for locked
                    // and empty seats.
                    viewHolder.nameText.setText(String.valueOf(viewHolder.getSeatLabel(position)));
                }
            }

            boolean mute = AppUtils.isSeatMuted(item);
            if (mute) {
                viewHolder.headView.getOverHeaderImage().setImageResource(R.drawable.ic_avatar_mute);
                viewHolder.headView.getOverHeaderImage().setVisibility(View.VISIBLE);
            }
            // Mute takes priority over talking: a muted seat never shows the talk border even when
            // isTalk is true, and an unmuted seat shows it only while isTalk is true.
            viewHolder.talkBorder.setVisibility(mute ? View.GONE : (item.isTalk ? View.VISIBLE : View.GONE));

            // 根据 ViewModel 中的用户记录显示入座标识
            if (viewHolder.joinView != null && viewHolder.adapter != null &&viewHolder.adapter.viewModel != null&&viewHolder.adapter.viewModel.userNameMap.get(item.userId)!= null){
                // The marker becomes visible only when userNameMap has an entry for this userId;
                // otherwise it keeps the INVISIBLE default set earlier, which still reserves its
                // space in the layout.
                try {
                    int visibility = viewHolder.adapter.viewModel.userNameMap.get(item.userId) != null ? View.VISIBLE : View.INVISIBLE;
                    viewHolder.joinView.setVisibility(visibility);
                }catch (Exception e){
                }
            }


            //表情回复功能
            if(viewHolder.emojiSvga != null) {
                // An empty emoji clears the view by loading a null URL.
                if (TextUtils.isEmpty(item.emojiSvga)) {
                    viewHolder.emojiSvga.loadUrl(null,null);
                }
                if (!TextUtils.isEmpty(item.emojiSvga)) {
                    viewHolder.emojiSvga.setOnLoadedPlay(true);
                    // The animation is started again only when the URL differs from the one
                    // already loaded, so the repeated rebinds caused by areContentsTheSame
                    // returning false do not restart a running emoji.
                    if (!TextUtils.equals(viewHolder.emojiSvga.getCurrentUrl(), item.emojiSvga)) {
                        viewHolder.emojiSvga.f(viewHolder.emojiSvga.d);
                        viewHolder.emojiSvga.loadUrl(item.emojiSvga, new SeatTimeCallback(viewHolder,item));
                    }
                    viewHolder.emojiSvga.setVisibility(View.VISIBLE);
                }
            }

        }

        // 管理SVGA动画（关闭的座位不处理）
        if (!item.isClose) {
            // Driven by the talkBorder visibility decided above; locked seats are skipped, and
            // their border was already set to GONE.
            if (viewHolder.talkBorder.getVisibility() == View.VISIBLE) {
                if (!viewHolder.talkBorder.b) {
                    viewHolder.talkBorder.e();
                }
            } else {
                viewHolder.talkBorder.f(viewHolder.talkBorder.d);
            }
        }
    }

    /**
     * Implemented by the host; receives the clicked view and a position.
     */
    public interface OnSeatClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the seat's views once per holder; fields marked Nullable are missing from some of
     * the three layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 预览组件
        @Nullable public View previewGroup;
        @Nullable public View previewContainer;
        @Nullable public EffectsHeaderView previewHead; // 预览头像
        @Nullable public View previewButton; // 预览按钮
        public EffectsHeaderView headView;
        @Nullable public TextView nameText;
        @Nullable public ImageView avatarCircle;
        public SVGAImageView talkBorder;
        @Nullable public View avatarContainer;
        @Nullable public View joinView;
        @Nullable public SvgaView emojiSvga;
        public LantaRenSeatAdapter adapter;

        public static final int INITIAL_INDEX = 0;
        public ViewHolder(@NonNull View itemView, LantaRenSeatAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            headView = itemView.findViewById(R.id.img_head);
            nameText = itemView.findViewById(R.id.tv_name);
            avatarCircle = itemView.findViewById(R.id.iv_avatar_circle);
            talkBorder = itemView.findViewById(R.id.iv_talk_border);
            avatarContainer = itemView.findViewById(R.id.avatar_container);
            joinView = itemView.findViewById(R.id.tv_join);
            emojiSvga = itemView.findViewById(R.id.svga_emoji);

            // 初始化预览组件
            previewGroup = itemView.findViewById(R.id.group_preview);
            previewContainer = itemView.findViewById(R.id.preview_container);
            previewHead = itemView.findViewById(R.id.img_head_preview);
            previewButton = itemView.findViewById(R.id.btn_preview);
        }

        /**
         * 根据座位位置返回要显示的座位标签（座位号或特殊图标值）
         * @param position 座位在列表中的位置
         */
        public final int getSeatLabel(int position) {
            // 只有当showSpecialIcons为true时，才处理特殊位置
            if (adapter.showSpecialIcons) {
                // Labels are one-based, so position 2 becomes index 3. If ImageLoader has an icon
                // for 3, that is returned; if not, indexes 3, 4, 7 and 8 use getFallbackIcon, and
                // other seats return the index itself, which nameText shows via String.valueOf.
                int index = position + 1;
                if (ImageLoader.hasIcon(index)) {
                    return ImageLoader.getIcon(index);
                } else {
                    boolean shouldShow =  index == 3||index == 4 || index == 7||index == 8;
                    if (shouldShow) {
                        return ImageLoader.getFallbackIcon(index);
                    } else {
                        // 普通座位显示数字
                        return index;
                    }
                }
            } else {
                // 不需要特殊图标，直接显示数字
                return position+1;
            }
        }
    }
}

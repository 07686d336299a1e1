/*
 * Pages BlockedUserInfo rows into one of two row styles, chosen by the mode string when a holder
 * is created. The constructor sets mode to "modeDark", which inflates the dark layout with
 * UserLinkInfoViewDarkHolder. Any other value inflates the light layout with
 * UserLinkInfoViewHolder. mode is read only in onCreateViewHolder, so setMode must run before
 * holders are created; existing holders keep their style. Both bind overloads forward the item and
 * payload list to whichever holder type they get.
 */
package com.melnorix.user.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callback3.ViewInflater;

import com.melnorix.user.databinding.ItemBlockedUserInfoBinding;
import com.melnorix.user.databinding.ItemDarkBlockedUserInfoBinding;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class UserLinkListAdapter extends PagingDataAdapter<BlockedUserInfo, RecyclerView.ViewHolder> {

    public final LantaRenCommonViewModel viewModel;
    /**
     * Passed only to light holders; both are null when the no-argument constructor is used.
     */
    public final Function1<BlockedUserInfo, Unit> onItemClick;
    public String mode;

    public static final UserLinkListAdapter DEFAULT_INSTANCE = null;
    /**
     * Compared by identity; notifying a row with this token as its only payload lets the light
     * holder skip a full rebind.
     */
    public static final Object PAYLOAD_TOKEN = new Object();
    /**
     * Items match only when they are the same object reference, and contents never compare equal.
     * An item kept across pages is therefore always reported as changed. Because no change payload
     * is produced, its bind gets an empty payload list and redraws fully.
     */
    public static final DiffUtil.ItemCallback<BlockedUserInfo> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BlockedUserInfo>() {
                @Override
                public Object getChangePayload(BlockedUserInfo oldItem, BlockedUserInfo newItem) {
                    return null;
                }

                @Override
                public boolean areItemsTheSame(BlockedUserInfo oldItem, BlockedUserInfo newItem) {
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(BlockedUserInfo oldItem, BlockedUserInfo newItem) {
                    return false;
                }
            };


    public UserLinkListAdapter() {
        // Leaves viewModel and onItemClick null, and the delegated constructor still sets mode to
        // "modeDark".
        this(null, null);
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holderLink, int position, List<Object> payloads) {
        // Both type checks run; each binds only a holder of its own class.
        if (holderLink instanceof UserLinkInfoViewDarkHolder) {
            ((UserLinkInfoViewDarkHolder) holderLink).bind(
                    getItem(position), payloads
            );
        }
        if (holderLink instanceof UserLinkInfoViewHolder) {
            ((UserLinkInfoViewHolder) holderLink).bind(
                    getItem(position), payloads
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderLink, int position) {
        if (holderLink instanceof UserLinkInfoViewDarkHolder) {
            ((UserLinkInfoViewDarkHolder) holderLink).bind(
                    getItem(position), new ArrayList<>()
            );
        }
        if (holderLink instanceof UserLinkInfoViewHolder) {
            ((UserLinkInfoViewHolder) holderLink).bind(
                    getItem(position), new ArrayList<>()
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 缺失子视图时用于报错的 ID
        int missingId = R.id.tv_name;
        // Any mode other than exactly "modeDark", including null, falls to the light layout.
        if (Intrinsics.areEqual(this.mode, "modeDark")) {
            View view = ViewInflater.inflateView(parent, "parent", R.layout.item_dark_blocked_user_info,
                    parent, false);
            // Lookups run in a fixed order. The first one that returns null records its id in
            // missingId and skips the rest, so only that one id is reported.
            EffectsHeaderView ivHeader = (EffectsHeaderView) ViewBindings.findChildViewById(view,
                    R.id.iv_header);
            if (ivHeader != null) {
                AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.iv_level);
                if (ivLevel != null) {
                    AppCompatImageView ivMic = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.iv_mic);
                    if (ivMic != null) {
                        AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.iv_right);
                        if (ivRight != null) {
                            AppCompatImageView ivSex = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.iv_sex);
                            if (ivSex != null) {
                                AppCompatImageView ivTitle = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        R.id.iv_title);
                                if (ivTitle != null) {
                                    TextView tvLine3 = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_line3);
                                    if (tvLine3 != null) {
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_name);
                                        if (tvName != null) {
                                            // The inflated root is cast to FrameLayout, so the
                                            // dark layout's root must be one.
                                            ItemDarkBlockedUserInfoBinding bind = new ItemDarkBlockedUserInfoBinding(
                                                    (FrameLayout) view, ivHeader, ivLevel, ivMic, ivRight, ivSex,
                                                    ivTitle, tvLine3, tvName);
                                            // The dark holder takes only the binding and never
                                            // receives onItemClick.
                                            return new UserLinkInfoViewDarkHolder(bind);
                                        }
                                    } else {
                                        missingId = R.id.tv_line3;
                                    }
                                } else {
                                    missingId = R.id.iv_title;
                                }
                            } else {
                                missingId = R.id.iv_sex;
                            }
                        } else {
                            missingId = R.id.iv_right;
                        }
                    } else {
                        missingId = R.id.iv_mic;
                    }
                } else {
                    missingId = R.id.iv_level;
                }
            } else {
                missingId = R.id.iv_header;
            }
            // The id is turned into its full resource name for the message, and creation fails
            // with a NullPointerException rather than returning a half-built holder.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            View view = ViewInflater.inflateView(parent, "parent", R.layout.item_blocked_user_info,
                    parent, false);
            EffectsHeaderView ivHeader = (EffectsHeaderView) ViewBindings.findChildViewById(view,
                    R.id.iv_header);
            if (ivHeader != null) {
                AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.iv_level);
                if (ivLevel != null) {
                    AppCompatImageView ivSex = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.iv_sex);
                    if (ivSex != null) {
                        AppCompatImageView ivTitle = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.iv_title);
                        if (ivTitle != null) {
                            GradientTextView tvBlock = (GradientTextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_block);
                            if (tvBlock != null) {
                                TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_name);
                                if (tvName != null) {
                                    // Set before the tv_sub lookup, so only a missing tv_sub
                                    // reports this id; if tv_name itself was missing, the initial
                                    // tv_name value stays.
                                    missingId = R.id.tv_sub;
                                    TextView tvSub = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_sub);
                                    if (tvSub != null) {
                                        // The light binding needs tvBlock and tvSub, which the
                                        // dark layout does not have, and its root must also be a
                                        // FrameLayout.
                                        ItemBlockedUserInfoBinding bind = new ItemBlockedUserInfoBinding(
                                                (FrameLayout) view, ivHeader, ivLevel, ivSex, ivTitle, tvBlock,
                                                tvName, tvSub);
                                        // Forwards this adapter's onItemClick, which may be null.
                                        return new UserLinkInfoViewHolder(bind, this.onItemClick);
                                    }
                                }
                            } else {
                                missingId = R.id.tv_block;
                            }
                        } else {
                            missingId = R.id.iv_title;
                        }
                    } else {
                        missingId = R.id.iv_sex;
                    }
                } else {
                    missingId = R.id.iv_level;
                }
            } else {
                missingId = R.id.iv_header;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    public UserLinkListAdapter(LantaRenCommonViewModel viewModel, Function1<? super BlockedUserInfo, Unit> onItemClick) {
        // Gives the paging differ the callback above, so every refresh rebinds all rows that were
        // not replaced.
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
        this.onItemClick = (Function1<BlockedUserInfo, Unit>)onItemClick;
        // Dark is the default; callers wanting the light rows must call setMode with another value
        // before the list creates holders.
        this.mode = "modeDark";
    }


}

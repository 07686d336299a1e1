/*
 * Binds the views of the homepage_me_top_layout resource to typed final fields, so callers reach
 * each child without repeated lookups. inflate builds the view tree with no parent and looks up
 * every required child by id in a fixed order. It hands the follow-info container to
 * LayoutItemFollowInfoBinding.bind and only then constructs the binding. The first missing child
 * ends the chain with a NullPointerException naming that id, so a binding is never half-filled.
 * Once built, the instance only holds references and exposes the root through getRoot.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

/**
 * @see R.layout#homepage_me_top_layout
 */
public final class HomepageMeTopLayoutBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot. inflate casts the inflated root
     * to this type, so the layout's root element must be a ConstraintLayout or a
     * ClassCastException results.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView bg;

    @NonNull
    public final EffectsHeaderView header;

    @NonNull
    public final AppCompatImageView level;

    @NonNull
    public final AppCompatImageView charmLevel;

    @NonNull
    public final AppCompatImageView title;

    @NonNull
    public final AppCompatImageView aristocrat;

    @NonNull
    public final AppCompatImageView vip;

    @NonNull
    public final LinearLayout badges;

    @NonNull
    public final LinearLayout userInfo;

    @NonNull
    public final AppCompatImageView profile;

    @NonNull
    public final TextView id;

    @NonNull
    public final TextView name;

    /**
     * Nested binding for the follow-info block. inflate builds it through
     * LayoutItemFollowInfoBinding.bind from the view with id visitors_container, so that block's
     * own children are also guaranteed present.
     */
    @NonNull
    public final LayoutItemFollowInfoBinding followInfo;

    @NonNull
    public final AppCompatImageView extraEntry;

    @NonNull
    public final LayoutItemFollowInfoBinding visitorsContainer;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final EffectsHeaderView headerView;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView userViewId;

    @NonNull
    public final LinearLayout coinUser;

    @NonNull
    public final LinearLayout userLineContainer;

    @NonNull
    public final LinearLayout badgesContainer;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final EffectsHeaderView avatarFrame;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView userIdText;

    @NonNull
    public final AppCompatImageView aristocratImage;

    @NonNull
    public final AppCompatImageView levelImage;

    @NonNull
    public final AppCompatImageView vipImage;

    @NonNull
    public final AppCompatImageView coinUserImage;

    @NonNull
    public final AppCompatImageView charmLevelImage;

    /**
     * Receives the views in the order inflate finds them. inflate calls it only after every lookup
     * has returned non-null, and the NonNull annotations rely on that.
     */
    public HomepageMeTopLayoutBinding(@NonNull ConstraintLayout root,
                                       @NonNull AppCompatImageView bg, @NonNull AppCompatImageView bgFore,
                                       @NonNull EffectsHeaderView header, @NonNull AppCompatImageView level,
                                       @NonNull AppCompatImageView meiliLevel, @NonNull AppCompatImageView title,
                                       @NonNull AppCompatImageView treasury, @NonNull AppCompatImageView vip,
                                       @NonNull LinearLayout badges, @NonNull LinearLayout line1,
                                       @NonNull LinearLayout userInfo,
                                       @NonNull AppCompatImageView profile, @NonNull TextView id,
                                       @NonNull TextView name,
                                       @NonNull LayoutItemFollowInfoBinding followInfo) {
        this.root = root;
        this.bg = bg;
        this.header = header;
        this.level = level;
        this.charmLevel = meiliLevel;
        this.title = title;
        this.aristocrat = treasury;
        this.vip = vip;
        this.badges = badges;
        this.userInfo = userInfo;
        this.profile = profile;
        this.id = id;
        this.name = name;
        this.followInfo = followInfo;
        this.extraEntry = title;
        this.visitorsContainer = followInfo;
        this.avatar = profile;
        this.headerView = header;
        this.nickName = name;
        this.userViewId = id;
        this.coinUser = userInfo;
        this.userLineContainer = line1;
        this.badgesContainer = badges;
        this.avatarImage = profile;
        this.avatarFrame = header;
        this.nicknameText = name;
        this.userIdText = id;
        this.aristocratImage = treasury;
        this.levelImage = level;
        this.vipImage = vip;
        this.coinUserImage = bgFore;
        this.charmLevelImage = meiliLevel;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the view a caller adds to a parent or
     * sets as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Each call inflates a fresh tree and walks the required children in a fixed order. Each
     * nested if goes on only when the previous lookup found its view.
     */
    @NonNull
    public static HomepageMeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached. Layout
        // parameters declared on the root element are therefore not turned into LayoutParams here.
        View rootView = inflater.inflate(R.layout.homepage_me_top_layout, null, false);
        // id always holds the id currently being looked up, so when a lookup fails the throw at
        // the end reports exactly that one. For example, if iv_level is absent, the chain stops
        // with id equal to R.id.iv_level.
        int id = R.id.iv_bg;
        AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
        if (bg != null) {
            id = R.id.iv_bg_fore;
            AppCompatImageView bgFore = ViewBindings.findChildViewById(rootView, id);
            if (bgFore != null) {
                id = R.id.iv_header;
                EffectsHeaderView header = ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    id = R.id.iv_level;
                    AppCompatImageView level = ViewBindings.findChildViewById(rootView, id);
                    if (level != null) {
                        id = R.id.iv_meili_level;
                        AppCompatImageView meiliLevel = ViewBindings.findChildViewById(rootView, id);
                        if (meiliLevel != null) {
                            id = R.id.iv_title;
                            AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.iv_treasury;
                                AppCompatImageView treasury = ViewBindings.findChildViewById(rootView, id);
                                if (treasury != null) {
                                    id = R.id.iv_vip;
                                    AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
                                    if (vip != null) {
                                        id = R.id.ll_badges;
                                        LinearLayout badges = ViewBindings.findChildViewById(rootView, id);
                                        if (badges != null) {
                                            id = R.id.ll_line_1;
                                            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
                                            if (line1 != null) {
                                                id = R.id.ll_user_info;
                                                LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
                                                if (userInfo != null) {
                                                    id = R.id.profile_iv;
                                                    AppCompatImageView profile = ViewBindings.findChildViewById(rootView, id);
                                                    if (profile != null) {
                                                        id = R.id.tv_id;
                                                        // Named id_ because the int id is still in scope and
                                                        // must keep holding the current id for the error
                                                        // message.
                                                        TextView id_ = ViewBindings.findChildViewById(rootView, id);
                                                        if (id_ != null) {
                                                            id = R.id.tv_name;
                                                            TextView name = ViewBindings.findChildViewById(rootView, id);
                                                            if (name != null) {
                                                                id = R.id.visitors_container;
                                                                // The follow-info block is found as a plain View and
                                                                // interpreted afterwards. bind checks its own
                                                                // children and throws separately if any of them is
                                                                // missing.
                                                                View followContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (followContainer != null) {
                                                                    LayoutItemFollowInfoBinding followInfo = LayoutItemFollowInfoBinding.bind(followContainer);
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The root cast assumes the layout's root is a
                                                                    // ConstraintLayout.
                                                                    return new HomepageMeTopLayoutBinding((ConstraintLayout) rootView, bg, bgFore, header, level, meiliLevel, title, treasury, vip, badges, line1, userInfo, profile, id_, name, followInfo);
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
                    }
                }
            }
        }
        // Shared failure exit for every branch of the chain. getResourceName turns the numeric id
        // into its package:type/entry resource name, so the message identifies the missing view by
        // name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the mini user card of a room: header, name, id, flag, gender and age, level, and the
 * rows of actions (follow, chat, gift, mic, ban, kick, member, remind, report, voice).
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

public final class FragmentMiniUserCardDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivBan;

    @NonNull
    public final AppCompatImageView ivChat;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivFollow;

    @NonNull
    public final AppCompatImageView genderIcon;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final AppCompatImageView adminIcon;

    @NonNull
    public final AppCompatImageView ivLevel;

    @NonNull
    public final AppCompatImageView adminActionIcon;

    @NonNull
    public final AppCompatImageView adminTag;

    @NonNull
    public final AppCompatImageView ivMic;

    @NonNull
    public final AppCompatImageView ivRemind;

    @NonNull
    public final AppCompatImageView ivReport;

    @NonNull
    public final AppCompatImageView ivVoice;

    @NonNull
    public final LinearLayout llBan;

    @NonNull
    public final LinearLayout llGenderAge;

    @NonNull
    public final LinearLayout adminLayout;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llManager;

    @NonNull
    public final LinearLayout adminActionLayout;

    @NonNull
    public final LinearLayout llMic;

    @NonNull
    public final LinearLayout systemUserView;

    @NonNull
    public final LinearLayout llOut;

    @NonNull
    public final RelativeLayout rlLine1;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final AppCompatTextView tvBan;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final AppCompatTextView adminLabel;

    @NonNull
    public final AppCompatTextView adminActionText;

    @NonNull
    public final AppCompatTextView tvMic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final View roleDivider;

    @NonNull
    public final AppCompatImageView memberIcon;

    @NonNull
    public final LinearLayout firstClickTarget;

    @NonNull
    public final LinearLayout secondClickTarget;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final EffectsHeaderView avatarView;

    @NonNull
    public final AppCompatImageView chatButton;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final LinearLayout genderAgeLayout;

    @NonNull
    public final AppCompatImageView giftButton;

    @NonNull
    public final AppCompatImageView homeButton;

    @NonNull
    public final LinearLayout kickButton;

    @NonNull
    public final AppCompatImageView levelImage;

    @NonNull
    public final LinearLayout micBlockButton;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final AppCompatImageView muteButton;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final AppCompatImageView profileButton;

    @NonNull
    public final AppCompatImageView reportButton;

    @NonNull
    public final LinearLayout roleActionButton;

    @NonNull
    public final AppCompatImageView roleActionIcon;

    @NonNull
    public final LinearLayout roleActionLayout;

    @NonNull
    public final AppCompatTextView roleActionText;

    @NonNull
    public final AppCompatImageView roleIcon;

    @NonNull
    public final LinearLayout seatButton;

    @NonNull
    public final TextView userIdText;

    public FragmentMiniUserCardDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivBan, @NonNull AppCompatImageView ivChat,
            @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivFollow,
            @NonNull AppCompatImageView ivGender, @NonNull AppCompatImageView ivGift,
            @NonNull EffectsHeaderView ivHeader, @NonNull AppCompatImageView ivKick,
            @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivMember,
            @NonNull AppCompatImageView ivMemberIcon, @NonNull AppCompatImageView ivMic,
            @NonNull AppCompatImageView ivRemind, @NonNull AppCompatImageView ivReport,
            @NonNull AppCompatImageView ivVoice, @NonNull LinearLayout llBan,
            @NonNull LinearLayout llGenderAge, @NonNull LinearLayout llKick,
            @NonNull LinearLayout llLoading, @NonNull LinearLayout llManager,
            @NonNull LinearLayout llMember, @NonNull LinearLayout llMic,
            @NonNull LinearLayout llNoPermission, @NonNull LinearLayout llOut,
            @NonNull RelativeLayout rlLine1, @NonNull TextView tvAge,
            @NonNull AppCompatTextView tvBan, @NonNull TextView tvChat, @NonNull TextView tvFlag,
            @NonNull TextView tvFollow, @NonNull TextView tvGift, @NonNull TextView tvId,
            @NonNull AppCompatTextView tvKick, @NonNull AppCompatTextView tvMember,
            @NonNull AppCompatTextView tvMic, @NonNull TextView tvName, @NonNull TextView tvRemind,
            @NonNull View vLineV) {
        this.rootView = rootView;
        this.ivBan = ivBan;
        this.ivChat = ivChat;
        this.ivCover = ivCover;
        this.ivFollow = ivFollow;
        this.genderIcon = ivGender;
        this.ivGift = ivGift;
        this.ivHeader = ivHeader;
        this.adminIcon = ivKick;
        this.ivLevel = ivLevel;
        this.adminActionIcon = ivMember;
        this.adminTag = ivMemberIcon;
        this.ivMic = ivMic;
        this.ivRemind = ivRemind;
        this.ivReport = ivReport;
        this.ivVoice = ivVoice;
        this.llBan = llBan;
        this.llGenderAge = llGenderAge;
        this.adminLayout = llKick;
        this.llLoading = llLoading;
        this.llManager = llManager;
        this.adminActionLayout = llMember;
        this.llMic = llMic;
        this.systemUserView = llNoPermission;
        this.llOut = llOut;
        this.rlLine1 = rlLine1;
        this.tvAge = tvAge;
        this.tvBan = tvBan;
        this.tvChat = tvChat;
        this.tvFlag = tvFlag;
        this.tvFollow = tvFollow;
        this.tvGift = tvGift;
        this.tvId = tvId;
        this.adminLabel = tvKick;
        this.adminActionText = tvMember;
        this.tvMic = tvMic;
        this.tvName = tvName;
        this.tvRemind = tvRemind;
        this.roleDivider = vLineV;
        this.memberIcon = ivMemberIcon;
        this.firstClickTarget = llMic;
        this.secondClickTarget = llBan;
        this.ageText = tvAge;
        this.avatarView = ivHeader;
        this.chatButton = ivChat;
        this.countryText = tvFlag;
        this.genderAgeLayout = llGenderAge;
        this.giftButton = ivGift;
        this.homeButton = rootView.findViewById(R.id.iv_home);
        this.kickButton = llKick;
        this.levelImage = ivLevel;
        this.micBlockButton = llBan;
        this.moreButton = rootView.findViewById(R.id.iv_more);
        this.muteButton = ivVoice;
        this.nickNameText = tvName;
        this.profileButton = rootView.findViewById(R.id.iv_profile);
        this.reportButton = ivReport;
        this.roleActionButton = llMember;
        this.roleActionIcon = ivMember;
        this.roleActionLayout = llMember;
        this.roleActionText = tvMember;
        this.roleIcon = ivMemberIcon;
        this.seatButton = llMic;
        this.userIdText = tvId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Builds the header of a profile page, with one layout for the signed-in user's own profile and
 * another for anyone else's. bindUserState and bindAd can arrive before the views exist, so they
 * keep their data in fields, and bindViews applies that data once the bindings are found. For the
 * own profile with a FragmentActivity context, bindViews also fills a horizontal download list
 * from database LiveData. Recommendations come from MeFragment's cache or a fresh load. For other
 * users, bindViews sends an account info request whose callback holds this instance.
 */
package app.more.state;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.AccountInfoData;
import app.click.AdCloseClickListener;
import app.click3.ReportActionBuilder;
import app.dispatch.ApiFactory;
import app.download5.DownloadDatabaseProvider;
import app.ui.reload.ReloadableView;
import app.search.click.DispatchingClickListener;
import app.services.LayoutUtils;
import app.util9.ServiceLocator;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.network.ApiService;
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.databinding.MoreItemUserCenterAdBinding;
import com.fentedex.news.databinding.MoreItemUserCenterHolderBinding;
import com.fentedex.news.databinding.MoreLayoutMeDownloadEnterBinding;
import com.fentedex.news.fragment.MeFragment;
import com.fentedex.news.widget.FollowRecommendPanel;
import com.fentedex.news.widget.ViewClickListener;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import java.util.ArrayList;

public final class UserCenterViewHolder2 extends ReloadableView implements View.OnClickListener {
    /**
     * Null until bindViews runs. Until then bindUserState only stores its data.
     */
    public MoreItemUserCenterHolderBinding holderBinding;

    public final String userId;
    /**
     * Fixed at construction by comparing with the signed-in id. TextUtils.equals treats two nulls
     * as equal, so a null userId while nobody is signed in counts as "me".
     */
    public final boolean isMe;

    /**
     * Last data passed to bindUserState, kept so bindViews can apply it after the views exist.
     */
    public AccountInfoData pendingUserState;

    public boolean attached;

    public UserCenterViewHolder2(String userId) {
        this.userId = userId;
        avatarViews = new ArrayList<>();
        isMe = TextUtils.equals(AccountHelper.getInstance().userId, userId);
    }

    @Override
    public void onViewAttached(Context context, View view) {
        attached = false;
    }

    @Override
    public void onDetach() {
        attached = true;
    }

    @Override
    public void bindViews(final Context context, View view) {
        // Binds only the user_center child of the root view, not the root itself.
        MoreItemUserCenterHolderBinding binding = MoreItemUserCenterHolderBinding.bind(view.findViewById(R.id.user_center));
        holderBinding = binding;
        // Fills the four avatar image views in a fixed order, and only here. Calling bindViews
        // again on the same instance would add them a second time.
        avatarViews.add(binding.avatarLayout.ivAvatar1);
        avatarViews.add(binding.avatarLayout.ivAvatar2);
        avatarViews.add(binding.avatarLayout.ivAvatar3);
        avatarViews.add(binding.avatarLayout.ivAvatar4);

        UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);

        binding.avatarLayout.avatarEntry.setOnClickListener(new DispatchingClickListener(this, uiBusService));
        binding.insightLayout.insightEntry.setOnClickListener(new app.click2.ClickHandler(uiBusService, this));

        // Must follow the holderBinding assignment. Otherwise bindUserState would only store the
        // data again and draw nothing.
        if (pendingUserState != null) {
            bindUserState(pendingUserState);
        }

        // The stub must be found before bindAd runs, because bindAd inflates only when the stub is
        // non-null. An ad stored earlier is drawn here.
        userCenterAdStub = view.findViewById(R.id.user_center_ad);

        if (userCenterAd != null) {
            bindAd(userCenterAd);
        }

        meContainer = view.findViewById(R.id.me_container);
        downloadEnter = view.findViewById(R.id.download_enter);
        notMeContainer = view.findViewById(R.id.not_me_container);
        viewPost = view.findViewById(R.id.view_post);
        tvPost = view.findViewById(R.id.tv_post);
        tvNotMeTip = view.findViewById(R.id.tv_not_me_tip);
        recommendPanel = view.findViewById(R.id.recommend_panel);
        dividerDownload = view.findViewById(R.id.divider_download);

        recommendPanel.setTitle(context.getString(R.string.see_other_people_on_more));
        recommendPanel.setRefer("me_follow_foryou");
        // downloadEnter and dividerDownload are null-checked and may be missing from the layout.
        // meContainer, notMeContainer, viewPost, tvPost and recommendPanel are used unchecked, so
        // the layout must contain them.
        if (isMe) {
            meContainer.setVisibility(View.VISIBLE);
            notMeContainer.setVisibility(View.GONE);
            if (downloadEnter != null) {
                downloadEnter.setVisibility(View.VISIBLE);
            }
            if (dividerDownload != null) {
                dividerDownload.setVisibility(View.VISIBLE);
            }

            // The download list is wired only for a FragmentActivity, which serves as the LiveData
            // lifecycle owner and the click target. With any other context the container shows but
            // stays empty.
            FragmentActivity activity = (context instanceof FragmentActivity) ? (FragmentActivity) context : null;
            if (activity != null) {
                MoreLayoutMeDownloadEnterBinding downloadEnterBinding = MoreLayoutMeDownloadEnterBinding.bind(downloadEnter);
                LiveData downloadInfoLiveData = DownloadDatabaseProvider.getDatabase().downloadDao().getAll();
                downloadEnterBinding.moreEntry.setOnClickListener(new ViewClickListener(activity));

                DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = new DownloadEnterMeViewHolder.DownloadEnterAdapter(activity);
                downloadEnterBinding.rvDownloads.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                downloadEnterBinding.rvDownloads.setAdapter(adapter);

                final NoSnapItemAnimator animator = new NoSnapItemAnimator();
                // With change animations off, updates pushed by the observer redraw items in place
                // without a cross-fade.
                animator.setSupportsChangeAnimations(false);
                downloadEnterBinding.rvDownloads.setItemAnimator(animator);
                // The observer is tied to the activity's lifecycle, and is also removed while the
                // download entry is detached from the window, then added again when it is attached.
                final DownloadListObserver observer = new DownloadListObserver(activity, adapter, this);
                downloadInfoLiveData.observe(activity, observer);
                downloadEnter.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        downloadInfoLiveData.observe(activity, observer);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        downloadInfoLiveData.removeObserver(observer);
                    }
                });
            }
        } else {
            meContainer.setVisibility(View.GONE);
            notMeContainer.setVisibility(View.VISIBLE);
            if (downloadEnter != null) {
                downloadEnter.setVisibility(View.GONE);
            }
            if (dividerDownload != null) {
                dividerDownload.setVisibility(View.GONE);
            }
        }
        viewPost.setOnClickListener(this);
        tvPost.setOnClickListener(this);

        if (isMe) {
            // Recommendations already loaded by MeFragment are used once, then cleared
            FollowRecommendListData recommendListData = MeFragment.recommendData;
            if (recommendListData != null && recommendListData.getSize() > 0) {
                recommendPanel.setData(recommendListData);
                MeFragment.recommendData = null;
            } else {
                recommendPanel.loadRecommendList(2, userId);
            }
        } else {
            recommendPanel.loadRecommendList(2, userId);
        }

        // Only other users with a non-empty id trigger the account request. The own profile relies
        // on bindUserState being called from outside.
        if (!isMe && !TextUtils.isEmpty(userId)) {
            ApiFactory.create(ApiService.class).getAccountInfo(userId).enqueue(new AccountInfoCallback(this));
        }
    }

    /**
     * Stores the data before touching views so a later bindViews can replay it. The insight entry
     * shows only when data.isMe, the account info is present and insightLink is non-empty.
     * Example: isVIP false with empty insightLink sets the text to get_verified but hides the
     * entry. When data.isMe is set but accountInfo is null, the entry's visibility is left as it
     * was.
     */
    public void bindUserState(AccountInfoData data) {
        pendingUserState = data;
        AccountInfo mAccountInfo = data.accountInfo;
        boolean isUserInfoResult = data.isMe;

        final MoreItemUserCenterHolderBinding binding = holderBinding;
        if (binding != null) {
            if (isUserInfoResult) {
                if (mAccountInfo != null) {
                    if (mAccountInfo.isVIP) {
                        binding.insightLayout.tvInsight.setText(R.string.data_insight);
                    } else {
                        binding.insightLayout.tvInsight.setText(R.string.get_verified);
                    }

                    binding.insightLayout.insightEntry.setVisibility(!TextUtils.isEmpty(mAccountInfo.insightLink) ? View.VISIBLE : View.GONE);
                }
            } else {
                binding.insightLayout.insightEntry.setVisibility(View.GONE);
            }

            // Hidden whatever the data says.
            binding.avatarLayout.avatarEntry.setVisibility(View.GONE);

            // Without account info the whole user info block is hidden.
            if (mAccountInfo == null) {
                binding.userInfoLayout.setVisibility(View.GONE);
            } else {
                binding.userInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public MoreItemUserCenterAdBinding adBinding;
    public UserCenterAdData userCenterAd;
    public ViewStub userCenterAdStub;
    public ViewGroup meContainer;
    public View downloadEnter;
    public ViewGroup notMeContainer;
    public View viewPost;
    public TextView tvPost;
    public TextView tvNotMeTip;
    public FollowRecommendPanel recommendPanel;
    public View dividerDownload;

    public final ArrayList<ImageView> avatarViews;

    /**
     * Stores the ad first, so a call made before bindViews only records it. The stub is inflated
     * at most once, guarded by adBinding, because a ViewStub can be inflated only once.
     */
    public void bindAd(final UserCenterAdData updateUserAd) {
        userCenterAd = updateUserAd;

        if (userCenterAdStub != null && adBinding == null) {
            adBinding = MoreItemUserCenterAdBinding.bind(userCenterAdStub.inflate());
        }

        final MoreItemUserCenterAdBinding binding = adBinding;
        if (binding != null) {
            androidx.core.view.b_2.a(ReportActionBuilder.buildActionReport("01", "me_banner"), updateUserAd.linkUrl);

            AppCompatImageView listAd = binding.listAd;
            LayoutUtils.loadImage(listAd, updateUserAd.imageUrl, 0, 0, 6);

            // Set visible again on every bind, whatever state earlier click handlers left it in.
            binding.adContainer.setVisibility(View.VISIBLE);
            // The close button appears only when the ad allows closing.
            int closeVisibility = updateUserAd.canClose ? View.VISIBLE : View.GONE;
            binding.ivClose.setVisibility(closeVisibility);
            binding.listAd.setOnClickListener(new ViewClickListener(updateUserAd));
            binding.ivClose.setOnClickListener(new AdCloseClickListener(binding));
        }
    }

    @Override
    public void onClick(View v) {
        // Both post views open the post bottom dialog through the UI bus with refer "post_empty".
        // If the service is absent the click does nothing.
        int id = v.getId();
        if (id == R.id.tv_post || id == R.id.view_post) {
            UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
            if (uiBusService != null) {
                Uri uri = Uri.parse("morebuzz://post_bottom_dialog");
                Bundle bundle = new Bundle();
                String refer = "post_empty";
                bundle.putString("refer", refer);
                uiBusService.openUri(uri, bundle);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_post_list_empty_callback;
    }

}

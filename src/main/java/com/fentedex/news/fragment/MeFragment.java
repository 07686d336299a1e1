/*
 * Shows the user's profile when logged in and a not-logged-in page otherwise, swapping either into
 * view_content. onViewCreated picks the content from whether userId is non-null, and onCreate
 * subscribes an UiEventHandler on this fragment to EnabledEvent until onDestroy. On moving to the
 * logged-in page, the not-logged-in page's recommendation data is saved in a static field. Hidden
 * changes are passed on to whichever child is held.
 */
package com.fentedex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.user.UserNotLoginFragment;
import com.fentedex.news.user.UserProfileFragment;
import com.galviza.britenex.R;

import account.PageReferUtil;
import account.PageReferable;

import app.event.EnabledEvent;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;

import java.util.concurrent.ThreadPoolExecutor;

import mr.f_2;

import unnamed.StringBuilders;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class MeFragment extends NewsBaseFragment implements PageReferable {

    //我
    public UserProfileFragment profileFragment;
    /**
     * Static, so it outlives this instance. It is written when switching to logged in, or set to
     * null if that page had no recommendation panel.
     */
    public static FollowRecommendListData recommendData;
    //未登录
    public UserNotLoginFragment notLoginFragment;

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final void switchContent(boolean login) {
        // The logged-in branch always builds a new profile page, so a repeat call replaces it
        // again. The logged-out branch builds only when none is held. Each branch clears the other
        // reference afterwards.
        if (login) {
            //复用推荐数据
            if (notLoginFragment != null) {
                // Left unchanged if no not-logged-in page is held, for example when the user was
                // already logged in.
                recommendData = notLoginFragment.recommendPanel != null ? notLoginFragment.recommendPanel.getData() : null;
            }
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            profileFragment = UserProfileFragment.newInstance2(AccountHelper.getInstance().userId, false, true);
            transaction.replace(R.id.view_content, profileFragment);
            transaction.commitAllowingStateLoss();
            notLoginFragment = null;
        } else {
            if (notLoginFragment == null) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                notLoginFragment = new UserNotLoginFragment();
                Bundle arguments = new Bundle();
                // Set before the transaction adds the fragment, while arguments can still be
                // changed.
                arguments.putBoolean("ARG_IS_MAIN_ME", true);
                notLoginFragment.setArguments(arguments);
                transaction.replace(R.id.view_content, notLoginFragment);
                transaction.commitAllowingStateLoss();
            }
            profileFragment = null;
        }
    }

    @Override
    public String getPageRefer() {
        StringBuilder refer = StringBuilders.create("me_");
        // Gives me_login for a non-null userId and me_not_login otherwise.
        refer.append(AccountHelper.getInstance().userId != null ? "login" : "not_login");
        return  refer.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2 events = EventBus.Holder.INSTANCE.observe(EnabledEvent.class);
        ThreadPoolExecutor executor = ThreadPools.executor;
        disposables.add(events.a(IoSchedulerTransformer.INSTANCE).f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_me, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the child currently held is told, matching the last switchContent call.
        if (profileFragment != null) {
            profileFragment.onParentFragmentHiddenChanged(hidden);
        } else if (notLoginFragment != null) {
            notLoginFragment.onParentFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view checks the login state again.
        switchContent(AccountHelper.getInstance().userId != null);
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }
}

/*
 * Shows the signed-out state of the Me screen: a login prompt plus a panel of recommended
 * accounts, with the time on screen reported as analytics events. The ARG_IS_MAIN_ME argument,
 * read in onCreate, decides whether the fragment acts as the main Me tab with its back arrow
 * hidden or as a standalone page fitted under the status bar. onViewCreated finds the red point
 * view, which onResume then shows or hides from MeActivity's flag.
 */
package com.fentedex.news.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.news.activity.MeActivity;
import com.fentedex.news.widget.FollowRecommendPanel;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.galviza.britenex.R;

import app.click.ClickHandler;

import app.util9.StatusBarUtils;

import app.history.handlers.HistoryClickHandler;

public class UserNotLoginFragment extends SmartBaseFragment {

    public static final int DEFAULT_VALUE = 0;
    private static final String ARG_IS_MAIN_ME = "ARG_IS_MAIN_ME";
    /**
     * False unless the arguments say otherwise; it is read before the view exists, so
     * onViewCreated can rely on it.
     */
    public boolean isMainMe;

    /**
     * Time the fragment last became visible, or 0 when it is not being timed, meaning no hidden
     * event is owed.
     */
    public long visibleStartTime = 0;

    public FollowRecommendPanel recommendPanel;
    public AppCompatImageView redPointView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isMainMe = getArguments().getBoolean(ARG_IS_MAIN_ME, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_user_not_login, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof MeActivity) {
            MeActivity meActivity = (MeActivity) activity;
            boolean show = meActivity.showRedPoint;
            // Only a MeActivity host carries the red point flag; in any other activity the dot
            // keeps its layout visibility. This depends on onViewCreated having found redPointView
            // first.
            redPointView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isMainMe) {
            StatusBarUtils.fitStatusBar(getActivity(), view.findViewById(R.id.view_status_bar));
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does not
            // shift.
            view.findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
        }
        redPointView = view.findViewById(R.id.iv_red_point);
        View loginButton = view.findViewById(R.id.btn_login);
        recommendPanel = view.findViewById(R.id.recommend_panel);
        recommendPanel.setTitle(getString(R.string.see_other_people_on_more));
        recommendPanel.setRefer("me_follow_foryou");
        // Recommendations start loading as soon as the view is created, with 2 and an empty string
        // as arguments.
        recommendPanel.loadRecommendList(2, "");
        view.findViewById(R.id.iv_back).setOnClickListener(new HistoryClickHandler(this));
        loginButton.setOnClickListener(new ClickHandler(this));
        FragmentActivity activity = getActivity();
        // The back button's handler gets this fragment, while the menu button's handler gets the
        // host activity.
        view.findViewById(R.id.iv_menu).setOnClickListener(new HistoryClickHandler(activity));
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);

        // Becoming visible starts the timer and logs a visible event. Becoming hidden logs the
        // elapsed milliseconds, so shown at 10000 and hidden at 13500 gives 3500. The timer then
        // resets to 0, so a second hide logs nothing.
        if (isVisibleToUser) {
            this.visibleStartTime = System.currentTimeMillis();

            Event event = Event.fromFragmentVisible(this);
            EventCache.getInstance().add(event);
        } else {
            if (visibleStartTime > 0) {
                Event event = Event.fromFragmentUnVisible(this,
                        System.currentTimeMillis() - visibleStartTime
                );
                EventCache.getInstance().add(event);
                visibleStartTime = 0;
            }
        }
    }

}

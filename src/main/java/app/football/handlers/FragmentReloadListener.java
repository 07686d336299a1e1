/*
 * Reload callback for error pages. Each constructor binds one screen and a type code, and onReload
 * switches on that code. It puts the screen's load layout into a loading state and then restarts
 * that screen's data request. The target is held as Object and cast back in onReload, so the type
 * code and the target's class must match. Only the constructors set the pair, which keeps it
 * consistent. Some screens check a nullable state holder first and skip the whole reload when it
 * is null.
 */
package app.football.handlers;

import android.view.View;

import app.more.state.LoadingState;
import app.more.ui.LoadingLayout;
import app.ui.reload.ReloadableView;

import com.fentedex.news.football.fragment.CupMatchStandingsFragment;
import com.fentedex.news.football.fragment.LeagueMatchStandingsFragment;
import com.fentedex.news.football.fragment.LinesupFragment;
import com.fentedex.news.football.fragment.TeamPlayerFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.fragment.PodcastAuthorListFragment;
import com.fentedex.news.microblog.ui.RepostListFragment;
import com.fentedex.news.myfollow.MyFollowersFragment;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;
import com.fentedex.news.tribe.TribesFragment;
import com.fentedex.news.vote.fragment.VoteRecommendListFragment;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.fentedex.news.lorvazo.LorvaZoListFragment;

import java.io.Serializable;

public final class FragmentReloadListener implements ReloadableView.ReloadListener, Serializable {
    /**
     * Selects the branch in onReload; the constructors set it to a value from 0 to 11, and 11 is
     * served by the default branch.
     */
    public final int type;
    /**
     * The bound fragment or activity, cast in onReload to the class that matches type.
     */
    public final Object target;

    /**
     * The view argument is ignored. Every branch shows the loading state before calling the
     * screen's own loader, so the spinner is already visible while the request runs.
     */
    @Override
    public final void onReload(View v) {
        switch (type) {
            case 0:
                CupMatchStandingsFragment cupMatchStandingsFragment = (CupMatchStandingsFragment) target;
                cupMatchStandingsFragment.statusManager.loadLayout.showState(LoadingState.class);
                cupMatchStandingsFragment.loadData();
                break;
            case 1:
                LeagueMatchStandingsFragment leagueMatchStandingsFragment = (LeagueMatchStandingsFragment) target;
                leagueMatchStandingsFragment.stateLayout.loadLayout.showState(LoadingState.class);
                leagueMatchStandingsFragment.loadData();
                break;
            case 2:
                LinesupFragment linesupFragment = (LinesupFragment) target;
                // Lineups pass LoadingLayout.class rather than LoadingState.class as the page
                // state key.
                linesupFragment.stateLayout.loadLayout.showState(LoadingLayout.class);
                linesupFragment.loadData();
                break;
            case 3:
                TeamPlayerFragment teamPlayerFragment = (TeamPlayerFragment) target;
                teamPlayerFragment.pageController.loadLayout.showState(LoadingState.class);
                teamPlayerFragment.loadData();
                break;
            case 4:
                PodcastAuthorListFragment fragment = (PodcastAuthorListFragment) target;
                // With a null switcher, neither the loading state nor any request happens.
                if (fragment.fragmentSwitcher != null) {
                    fragment.fragmentSwitcher.loadLayout.showState(LoadingState.class);
                    // When the host is PodcastAuthorActivity, the author detail is also reloaded,
                    // but only while the presenter's followLabel is still null; the list itself
                    // reloads either way.
                    if (fragment.getActivity() instanceof PodcastAuthorActivity) {
                        PodcastAuthorActivity activity = (PodcastAuthorActivity) fragment.getActivity();
                        if (((LeaguePresenter) activity.mPresenter).followLabel == null) {
                            activity.loadAuthorDetail();
                        }
                    }
                    fragment.loadData();
                }
                break;
            case 5:
                RepostListFragment repostListFragment = (RepostListFragment) target;
                repostListFragment.pageStatus.loadLayout.showState(LoadingState.class);
                repostListFragment.loadData();
                break;
            case 6:
                MyFollowersFragment myFollowersFragment = (MyFollowersFragment) target;
                // A null state manager skips both the loading state and the request.
                if (myFollowersFragment.loadManager != null) {
                    myFollowersFragment.loadManager.layout.showState(LoadingState.class);
                    myFollowersFragment.loadData();
                }
                break;
            case 7:
                OriginalCommentsFragment originalCommentsFragment = (OriginalCommentsFragment) target;
                originalCommentsFragment.loadManager.loadLayout.showState(LoadingState.class);
                // Comments restart through refresh rather than loadData.
                originalCommentsFragment.refresh();
                break;
            case 8:
                TribesFragment tribesFragment = (TribesFragment) target;
                // Tribes reload their channel list, and only when the state layout exists.
                if (tribesFragment.stateLayout != null) {
                    tribesFragment.stateLayout.loadLayout.showState(LoadingState.class);
                    tribesFragment.loadChannels();
                }
                break;
            case 9:
                VoteRecommendListFragment voteRecommendListFragment = (VoteRecommendListFragment) target;
                voteRecommendListFragment.stateManager.loadLayout.showState(LoadingState.class);
                voteRecommendListFragment.loadData();
                break;
            case 10:
                LannetroDetailsActivity lannetroDetailsActivity = (LannetroDetailsActivity) target;
                // The activity case also uses LoadingLayout.class as its state key and reloads the
                // video detail.
                lannetroDetailsActivity.stateManager.loadLayout.showState(LoadingLayout.class);
                lannetroDetailsActivity.loadVideoDetail();
                break;
            // Handles type 11; any other unlisted type would also land here and fail the cast
            // unless the target is a LorvaZoListFragment.
            default:
                LorvaZoListFragment lorvaZoListFragment = (LorvaZoListFragment) target;
                if (lorvaZoListFragment.fragmentController != null) {
                    lorvaZoListFragment.fragmentController.loadLayout.showState(LoadingState.class);
                    lorvaZoListFragment.loadData();
                }
                break;
        }
    }


    /**
     * Each constructor fixes the type code for its parameter class to match a switch case; for
     * example, TribesFragment maps to 8 and OriginalCommentsFragment maps to 7.
     */
    public FragmentReloadListener(TribesFragment fragment) {
        this.type = 8;
        this.target = fragment;
    }

    public FragmentReloadListener(VoteRecommendListFragment fragment) {
        this.type = 9;
        this.target = fragment;
    }

    public FragmentReloadListener(LannetroDetailsActivity fragment) {
        this.type = 10;
        this.target = fragment;
    }

    public FragmentReloadListener(LorvaZoListFragment fragment) {
        this.type = 11;
        this.target = fragment;
    }


    public FragmentReloadListener(PodcastAuthorListFragment fragment) {
        this.type = 4;
        this.target = fragment;
    }

    public FragmentReloadListener(LinesupFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    public FragmentReloadListener(RepostListFragment fragment) {
        this.type = 5;
        this.target = fragment;
    }

    public FragmentReloadListener(CupMatchStandingsFragment fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public FragmentReloadListener(LeagueMatchStandingsFragment fragment) {
        this.type = 1;
        this.target = fragment;
    }

    public FragmentReloadListener(TeamPlayerFragment fragment) {
        this.type = 3;
        this.target = fragment;
    }

    public FragmentReloadListener(MyFollowersFragment fragment) {
        this.type = 6;
        this.target = fragment;
    }

    public FragmentReloadListener(OriginalCommentsFragment fragment) {
        this.type = 7;
        this.target = fragment;
    }

}

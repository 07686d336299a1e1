/*
 * Serves as the reload handler for fourteen different screens. Each constructor records which
 * screen type it got as a kind code from 0 to 13 and keeps the screen as target. onReload switches
 * on that code and casts target back to the matching type. It usually passes a loading-state class
 * to the screen's load manager (its layout's c) and then calls the screen's own load method. The code
 * and the cast must agree, so a new screen needs a constructor with an unused kind and a matching
 * case.
 */
package listener;

import android.view.View;

import app.more.state.DarkLoadingState;
import app.more.state.LoadingState;

import com.fentedex.news.base.BaseRefreshFragment;
import com.fentedex.news.chat.ConversationFragment;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.fragment.H2HFragment;
import com.fentedex.news.football.fragment.LeaguePlayerFragment;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.RepliesFragment;
import com.fentedex.news.listening.fragment.ListenHomeFragment;
import com.fentedex.news.myfollow.MyFollowingFragment;
import com.fentedex.news.tribe.MyTribesFragment;
import com.fentedex.news.tribe.TribeListFragment;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.fentedex.news.lorvazo.LorvaZoActivity;

import java.io.Serializable;

/**
 * 点击重加载数据
 */
public final class ReloadAction implements app.ui.reload.ReloadableView.ReloadListener, Serializable {

    /**
     * Selects the case in onReload and is set once by each constructor, from 0 for
     * BaseRefreshFragment to 13 for LorvaZoActivity.
     */
    public final int kind;
    /**
     * Stored as Object so one field serves every screen type; onReload restores the real type from
     * kind.
     */
    public final Object target;

    public ReloadAction(BaseRefreshFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ReloadAction(ConversationFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ReloadAction(FollowRecommendListActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ReloadAction(FixtureFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ReloadAction(H2HFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ReloadAction(LeaguePlayerFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ReloadAction(ArticleListFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ReloadAction(RepliesFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ReloadAction(ListenHomeFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ReloadAction(MyFollowingFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ReloadAction(MyTribesFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ReloadAction(TribeListFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ReloadAction(FullScreenVideoActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public ReloadAction(LorvaZoActivity target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * The view argument is unused, and only the stored target decides what is reloaded.
     */
    @Override
    public final void onReload(View view) {
        // Where a case first checks its helper for null, a click while that helper is null does
        // nothing, and no loading state or load is started.
        switch (kind) {
            case 0: {
                // The cast matches because only the BaseRefreshFragment constructor sets kind 0,
                // and the same holds for every other case.
                BaseRefreshFragment object = (BaseRefreshFragment) this.target;
                {
                    if (object.loadManager != null) {
                        object.loadManager.layout.c(LoadingState.class);
                        object.loadData();
                    }
                }
                break;
            }
            case 1: {
                ConversationFragment object = (ConversationFragment) this.target;
                {
                    if (object.listHelper != null) {
                        object.listHelper.layout.c(LoadingState.class);
                        object.loadData();
                    }
                }
                break;
            }
            case 2: {
                FollowRecommendListActivity object = (FollowRecommendListActivity) this.target;
                {
                    if (object.loadManager != null) {
                        object.loadManager.layout.c(LoadingState.class);
                        // This screen reloads through loadRecommendations rather than loadData.
                        object.loadRecommendations();
                    }
                }
                break;
            }
            case 3: {
                FixtureFragment object = (FixtureFragment) this.target;
                {
                    // Cases 3, 4, 5 and 7 check nothing first, so the screen's helper must already
                    // be set before reload is clicked.
                    object.statusManager.layout.c(LoadingState.class);
                    object.refreshFixtures();
                }
                break;
            }
            case 4: {
                H2HFragment object = (H2HFragment) this.target;
                {
                    object.statusManager.layout.c(LoadingState.class);
                    object.loadData();
                }
                break;
            }
            case 5: {
                LeaguePlayerFragment object = (LeaguePlayerFragment) this.target;
                {
                    object.stateLayout.layout.c(LoadingState.class);
                    object.loadData();
                }
                break;
            }
            case 6: {
                ArticleListFragment object = (ArticleListFragment) this.target;
                {
                    if (object.loadManager != null) {
                        // Only this case passes no loading state here; refreshData(false) shows it
                        // itself once loadManager exists.
                        object.refreshData(false);
                    }
                }
                break;
            }
            case 7: {
                RepliesFragment object = (RepliesFragment) this.target;
                {
                    object.multiTypeAdapter.layout.c(LoadingState.class);
                    // Replies reload through loadComments(false) after the helper on
                    // multiTypeAdapter gets LoadingState.
                    object.loadComments(false);
                }
                break;
            }
            case 8: {
                ListenHomeFragment object = (ListenHomeFragment) this.target;
                {
                    if (object.fragmentSwitcher != null) {
                        object.fragmentSwitcher.layout.c(LoadingState.class);
                        object.loadData();
                    }
                }
                break;
            }
            case 9: {
                MyFollowingFragment object = (MyFollowingFragment) this.target;
                {
                    if (object.loadManager != null) {
                        object.loadManager.layout.c(LoadingState.class);
                        object.loadData();
                    }
                }
                break;
            }
            case 10: {
                MyTribesFragment object = (MyTribesFragment) this.target;
                {
                    if (object.loadManager != null) {
                        object.loadManager.layout.c(LoadingState.class);
                        object.loadData();
                    }
                }
                break;
            }
            case 11: {
                TribeListFragment tribeListFragment = (TribeListFragment) this.target;

                if (tribeListFragment.stateManager != null) {
                    tribeListFragment.stateManager.layout.c(LoadingState.class);
                    tribeListFragment.loadTribes(false);
                }

                break;
            }
            case 12: {
                FullScreenVideoActivity object = (FullScreenVideoActivity) this.target;
                {
                    if (object.listPresenter != null) {
                        // The video screen passes DarkLoadingState instead of LoadingState and
                        // then loads the stored videoId through presenter.
                        object.listPresenter.layout.c(DarkLoadingState.class);
                        object.presenter.load(object.videoId);
                    }
                }
                break;
            }
            // Kind 13 is handled here as the default, so any kind not matched above is cast to
            // LorvaZoActivity.
            default: {
                LorvaZoActivity object = (LorvaZoActivity) this.target;
                {
                    if (object.fragmentController != null) {
                        object.fragmentController.layout.c(LoadingState.class);
                        object.refreshLive();
                    }
                }
                break;
            }
        }
    }
}

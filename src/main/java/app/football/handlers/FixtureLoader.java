/*
 * Pull-to-refresh handler for fixtures. It requests 10 league or team fixtures anchored at the
 * first loaded match, then validates and maps the response into a list handed to
 * FixtureResultConsumer.
 */
package app.football.handlers;

import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.fragment.FixtureResultConsumer;
import com.fentedex.news.football.net.FootballApiService;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;

import app.callback3.ListMapper;
import app.callback3.ResponseMapper;
import app.callback3.TransformMapper;

import io.reactivex.Observable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FixtureLoader implements OnRefreshListener {
    public final FixtureFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        FixtureFragment fixtureFragment = this.fragment;
        Observable observable;
        // The anchor is the matchIndex of the first item already shown, or an empty string when
        // nothing is loaded yet.
        String itemIdx = fixtureFragment.matchList.isEmpty() ? "" : fixtureFragment.matchList.get(0).getMatchIndex();
        FootballApiService apiService = ApiFactory.getService(FootballApiService.class);
        int i = fixtureFragment.fixtureType;
        // A fixtureType of 1 requests league fixtures; any other value requests team fixtures,
        // both keyed by followId.
        if (i == 1) {
            observable = apiService.leagueFixture(fixtureFragment.followId, itemIdx, "1", 10);
        } else {
            observable = apiService.teamFixture(fixtureFragment.followId, itemIdx, "1", 10);
        }
        // FIXTURE_CHECK runs before mapping, so a bizCode other than 10000 aborts the chain.
        // Otherwise the fixture list is mapped, flattened to single items, mapped again and
        // collected into one list for the consumer.
        observable.compose(ResponseTransformer.tf).doOnNext(ApiResponseConsumer.FIXTURE_CHECK).map(TransformMapper.fixtureList).flatMap(ListMapper.mapTwo).map(ResponseMapper.mapFour).toList().subscribe(new FixtureResultConsumer(fixtureFragment));
    }

    public FixtureLoader(FixtureFragment fragment) {
        this.fragment = fragment;
    }
}

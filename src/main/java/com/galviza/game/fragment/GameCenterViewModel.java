/*
 * Holds game-list state for the game screens and starts the work behind game clicks. Creating it
 * at once launches a GameListLoader with fromCache true in the view model scope, and later loads
 * go through fetchGames$default. Clicks are split by game type: type "0" navigates by route, and
 * type "1" launches a ThirdGameOpener coroutine guarded by requesting.
 */
package com.galviza.game.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.callback.Callback;

import game.Game;
import game.GameTab;
import game.work.GameListLoader;
import game.work.ThirdGameOpener;

import coroutines.CoroutineBuilders;

import router.Router;

import java.util.List;

public final class GameCenterViewModel extends ViewModel {

    public final String source;

    public final MutableLiveData<Class<? extends Callback>> pageState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<List<GameTab>> gameList = new MutableLiveData<>();

    /**
     * Set to true just before a ThirdGameOpener is launched; while it stays true, further type "1"
     * clicks are ignored.
     */
    public boolean requesting;
    public GameCenterViewModel(String source) {
        this.source = source;
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new GameListJob(true, this), 3, null);
    }
    /**
     * Needed because the view model has no no-argument constructor; every instance it creates gets
     * the same source.
     */
    public static final class Factory implements ViewModelProvider.Factory {

        public final String source;

        public Factory(String source) {
            this.source = source;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new GameCenterViewModel(source);
        }
    }

    /**
     * Bit 1 of mask marks fromCache as defaulted: mask 1 always loads with fromCache false, and
     * mask 0 uses the value passed in. The trailing 3 given to launch leaves the coroutine context
     * and start mode at their defaults.
     */
    public static void fetchGames$default(GameCenterViewModel gameCenterViewModel, boolean fromCache, int mask) {
        if ((mask & 1) != 0) {
            fromCache = false;
        }
        gameCenterViewModel.fetchGames(fromCache);
    }

    /**
     * Loads the game tabs again, from the cache when fromCache is true.
     */
    public final void fetchGames(boolean fromCache) {
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new GameListJob(fromCache, this), 3, null);
    }

    public final void fetchGames() {
        fetchGames(false);
    }

    /**
     * Games whose type is neither "0" nor "1" do nothing. fromRoom becomes the IS_ROOM extra, "1"
     * or "0".
     */
    public final void onGameClick(Game game, boolean fromRoom) {
        if ("0".equals(game.getType())) {
            Router
                    .getInstance()
                    .build("/game/main")
                    .withString("gameId", game.getGameId())
                    .withString("ratio", game.getSizeRate())
                    .withString("IS_ROOM", fromRoom ? "1" : "0")
                    .navigation();
        } else {
            if ("1".equals(game.getType()) && !this.requesting) {
                this.requesting = true;
                CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new ThirdGameJob(game, this), 3, null);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}

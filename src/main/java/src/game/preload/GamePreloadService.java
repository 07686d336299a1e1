/*
 * An ARouter-registered PreloadService whose init does nothing and whose preload creates the
 * activity-scoped GameCenterViewModel ahead of use.
 */
package game.preload;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.service.PreloadService;
import com.galviza.game.fragment.GameCenterViewModel;

/**
 * GamePreloadService
 */
@Route(path = "/game_func/PreloadServiceImpl")
public final class GamePreloadService implements PreloadService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void preload(ComponentActivity activity) {
        // The Factory, built here with "0", runs only when this activity has no stored instance
        // yet; later lookups reuse it.
        new ViewModelProvider(activity, new GameCenterViewModel.Factory("0"))
                .get(GameCenterViewModel.class);

    }
}

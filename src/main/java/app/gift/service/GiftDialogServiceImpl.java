/*
 * Exposes the gift dialog to other modules through a route. showGiftDialog creates or reuses a
 * GiftDialogViewModel in the given activity's store, built from the room id, the scene and the
 * shared voice room view model.
 */
package app.gift.service;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.service.GiftDialogService;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.gift.dialog.GiftDialogViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

@Route(path = "/gift_func/GiftDialogServiceImpl")
public final class GiftDialogServiceImpl implements GiftDialogService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void showGiftDialog(ComponentActivity activity, String roomId, int roomScene, LantaRenCommonViewModel lantaRenViewModel) {
        // The store lambda scopes the view model to the activity. A second call on the same
        // activity gets the existing instance, and the factory with these arguments is used only
        // when none exists yet.
        ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GiftDialogViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = activity.getViewModelStore();
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return new GiftDialogViewModel.Factory(roomId, roomScene, lantaRenViewModel);
            }
        });
        // Reading the value creates the view model in the activity's store
        Objects.requireNonNull((GiftDialogViewModel) viewModelLazy.getValue());
    }
}

/*
 * Handles three music list controls, chosen by index. Index 0 deletes every track marked
 * pendingDelete: it starts an ExecuteDeleteAction on the view model scope with those tracks,
 * publishes and stores the remaining ones, and moves or stops playback. Index 1 toggles the
 * adapter's edit mode and refreshes the screen. Any other index hands an OpenUploadPageAction to
 * ImageLoader.throttle.
 */
package app.lantaren.jobs;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.music.ExecuteDeleteAction;
import app.model3.MusicData;
import app.storage.ImageLoader;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MusicListActionListener implements View.OnClickListener {

    public final MusicListActivity activity;
    public final int index;

    public MusicListActionListener(MusicListActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                MusicListActivity activity = (MusicListActivity) this.activity;
                int i = MusicListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RoomMusicViewModel viewModel = (RoomMusicViewModel) activity.getViewModel();
                // If the list was never published, deleted stays null, and that null is what
                // ExecuteDeleteAction receives.
                Object value = viewModel.musicListLiveData.getValue();
                Iterable deleted;
                if (value == null) {
                    deleted = (Iterable) null;
                } else {
                    Iterable items = (Iterable) value;
                    Collection destination = (List) (new ArrayList());
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        MusicData music = (MusicData) element;
                        if (music.pendingDelete) {
                            destination.add(element);
                        }
                    }

                    deleted = (Iterable) destination;
                }

                it.g_2.f(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new ExecuteDeleteAction(
                        (List) deleted, null), 2, null);
                // The list is read from the live data again instead of reusing the earlier value.
                // A null value becomes EmptyList below.
                value = viewModel.musicListLiveData.getValue();
                Iterable kept;
                if (value == null) {
                    kept = (Iterable) null;
                } else {
                    Iterable items = (Iterable) value;
                    Collection destination
                            = (List) (new ArrayList());
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        MusicData music = (MusicData) element;
                        if (!music.pendingDelete) {
                            destination.add(element);
                        }
                    }

                    kept = (Iterable) destination;
                }

                Collection remaining = (List) kept;
                if (remaining == null) {
                    remaining = (Collection) EmptyList.INSTANCE;
                }

                // The list is published before the index search, so observers see the shorter list
                // before currentIndex changes.
                viewModel.updateMusicList((List) remaining);

                // position of the currently playing track in the remaining list, -1 if it was removed
                Iterator remainingIterator = remaining.iterator();
                // position counts the tracks passed over before the one whose musicId equals the
                // current track's. For example, with kept tracks A (id 1) and C (id 3) and C
                // playing, position is 1.
                int position = 0;

                while (true) {
                    if (!remainingIterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    MusicData music = (MusicData) remainingIterator.next();
                    int id = music.musicId;
                    // The current track is read again on every step. If it is null, no track
                    // matches and playback is stopped below.
                    MusicData current = (MusicData) viewModel.currentMusicLiveData.getValue();
                    boolean matches = current != null && id == current.musicId;
                    if (matches) {
                        break;
                    }

                    position++;
                }

                // If the playing track was deleted, playback stops and index 0 is used, so the
                // first remaining track becomes current. For example, deleting the playing B from
                // A, B, C makes A current.
                if (position > -1) {
                    viewModel.currentIndex = position;
                } else {
                    viewModel.stopPlay();
                    viewModel.currentIndex = 0;
                }

                // getOrNull returns null when the list is empty, which clears the current track
                // instead of throwing.
                viewModel.setCurrentMusic((MusicData) CollectionsKt.getOrNull((List) remaining, viewModel.currentIndex));
                if (remaining.isEmpty()) {
                    // -1 is posted only when no track is left.
                    viewModel.playStateLiveData.postValue(-1);
                }

                // The list is stored after all in-memory updates, using the same remaining list.
                viewModel.storeMusicList((List) remaining);
                (new ReportBuilder()).eventName("delete_act").refer(activity.pageName).send();
                return;
            }
            case 1: {
                MusicListActivity activity = (MusicListActivity) this.activity;
                int i = MusicListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is flipped before refreshEditMode runs, and the report sends the new
                // value as text, for example "true" when entering edit mode.
                activity.getAdapter().editMode = !activity.getAdapter().editMode;
                activity.refreshEditMode();
                (new ReportBuilder()).eventName("delete_mode").actionParam(String.valueOf(
                        activity.getAdapter().editMode)).refer(activity.pageName).send();
                return;
            }
            default: {

                MusicListActivity activity = (MusicListActivity) this.activity;
                int i = MusicListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Upload navigation is not started directly; 1000L and the action are handed to
                // ImageLoader.throttle.
                ImageLoader.throttle(activity, 1000L, new OpenUploadPageAction(activity));
                return;
            }
        }
    }
}

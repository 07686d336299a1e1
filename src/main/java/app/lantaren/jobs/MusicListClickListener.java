/*
 * Click listener for MusicListActivity controls, chosen by index. Index 0 sets the selection flag
 * of every track in the RoomMusicViewModel list and reports "select_all". Any other index hands an
 * OpenLocalAudioAction to ImageLoader.throttle, which leads to the device audio picker.
 */
package app.lantaren.jobs;

import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model3.MusicData;
import app.storage.ImageLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MusicListClickListener implements View.OnClickListener {

    public final MusicListActivity activity;
    public final int index;

    public MusicListClickListener(MusicListActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                MusicListActivity activity = (MusicListActivity) this.activity;
                int i = MusicListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RoomMusicViewModel viewModel = (RoomMusicViewModel) activity.getViewModel();
                // selected is the opposite of the select-all checkbox's current checked state, and
                // that one value is applied to every track.
                boolean selected = activity.getBinding().selectAllCheckBox.isChecked() ^ true;
                Object value = viewModel.musicListLiveData.getValue();
                Iterable result;
                // When no list has been published, null is passed to updateMusicList instead of an
                // empty list.
                if (value == null) {
                    result = (Iterable) null;
                } else {
                    Iterable items = (Iterable) value;
                    // The capacity is the source size when the source is a Collection, otherwise
                    // 10.
                    Collection destination = (List) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        MusicData music = (MusicData) item;
                        // Each track is replaced by MusicData.copy$default with selected as the new flag,
                        // so the list passed on holds new items in the original order.
                        MusicData copy = MusicData.copy$default(music, 0, null, null, selected, false, 23);
                        destination.add(copy);
                    }

                    result = (Iterable) destination;
                }

                viewModel.updateMusicList((List) result);
                (new ReportBuilder()).eventName("select_all").refer(activity.pageName).send();
                return;
            }
            default: {
                MusicListActivity activity = (MusicListActivity) this.activity;
                int i = MusicListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The picker is not opened directly; 1000L and the action are handed to
                // ImageLoader.throttle.
                ImageLoader.throttle(activity, 1000L, new OpenLocalAudioAction(activity));
                return;
            }
        }
    }
}

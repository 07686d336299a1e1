/*
 * Handles a tap on a music row, given the row's data and whether the list is in edit mode. In edit
 * mode it publishes a new list with that item's selection flipped. Otherwise it either acts on the
 * track that is already current, depending on the play state, or moves the view model's
 * currentIndex to the tapped item and starts playback. Either way it finally sends an "item_click"
 * analytics event.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.model3.MusicData;
import app.callback3.ReportHelper;

// Item click: in edit mode toggles the item's selection, otherwise plays or resumes it.
public final class MusicItemClickHandler extends Lambda<Unit> implements Function2<MusicData, Boolean, Unit> {
    public final MusicListActivity activity;

    public MusicItemClickHandler(MusicListActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MusicData data, Boolean noEnable) {
        // The second argument is treated as the edit-mode flag, and that value is also what the
        // event reports.
        boolean editMode = noEnable;
        ArrayList<MusicData> list = null;
        Integer index = null;
        if (editMode) {
            MusicListActivity listActivity = activity;
            int defaultIndex = MusicListActivity.DEFAULT_INDEX;
            RoomMusicViewModel model = listActivity.getViewModel();
            List<MusicData> value = model.musicListLiveData.getValue();
            // A null musicList leaves list null, and updateMusicList then receives null.
            if (value != null) {
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                for (MusicData item : value) {
                    // Matches by id, so every item sharing the tapped id is flipped, not only the
                    // first.
                    if (item.musicId == data.musicId) {
                        // copy keeping every field but the delete-selection flag (pendingDelete), which is flipped
                        item = MusicData.copy$default(item, 0, null, null, !item.pendingDelete, false, 23);
                    }
                    list.add(item);
                }
            }
            model.updateMusicList(list);
        } else {
            MusicListActivity listActivity = activity;
            int defaultIndex = MusicListActivity.DEFAULT_INDEX;
            RoomMusicViewModel model = listActivity.getViewModel();
            int id = data.musicId;
            MusicData current = model.currentMusicLiveData.getValue();
            // Compares ids, not object identity, so a copied item still counts as the current one.
            if ((current == null || id != current.musicId ? 0 : 1) != 0) {
                Integer state1 = model.playStateLiveData.getValue();
                // Traced by state: 1 does nothing, 0 or -1 calls playCurrent(), 2 calls resumePlay(), and
                // null or any other value does nothing.
                if (state1 == null || state1.intValue() != 1) {
                    Integer state2 = model.playStateLiveData.getValue();
                    if (state2 == null || state2.intValue() != 0) {
                        Integer state3 = model.playStateLiveData.getValue();
                        if (state3 == null || state3.intValue() != -1) {
                            Integer state4 = model.playStateLiveData.getValue();
                            if (state4 != null && state4.intValue() == 2) {
                                model.resumePlay();
                            }
                        } else {
                            model.playCurrent();
                        }
                    } else {
                        model.playCurrent();
                    }
                }
            } else {
                // Finds the first item whose id matches; for ids [5, 8, 9] and a tap on 8 the loop
                // ends with i = 1, and an id not in the list gives -1.
                List<MusicData> musicList = model.musicListLiveData.getValue();
                if (musicList != null) {
                    Iterator<MusicData> iterator = musicList.iterator();
                    int i = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if ((iterator.next().musicId == data.musicId ? 1 : 0) == 0) {
                                i++;
                                continue;
                            }
                        } else {
                            i = -1;
                        }
                        index = i;
                        break;
                    }
                }
                // index stays null when musicList is null, and is -1 when no id matched; in both
                // cases nothing is played.
                if (index != null) {
                    int intValue = index;
                    if (intValue > -1) {
                        // currentIndex is set before playCurrent() is called.
                        model.currentIndex = intValue;
                        model.playCurrent();
                    }
                }
            }
        }
        // Sent for every tap, including edit-mode toggles and taps that change nothing.
        ReportHelper.newReport("item_click").actionParam(String.valueOf(editMode)).refer(activity.pageName).send();
        return Unit.INSTANCE;
    }
}

/*
 * Holds the emoji state shared by the picker fragments: a recent list, the loaded groups, a
 * LiveData of the groups as shown, and a load status. Construction launches a coroutine with
 * LoadFromLocalContinuation in viewModelScope. addRecentEmoji updates and persists the recent
 * list, then republishes the groups through postGroups.
 */
package com.galviza.audiolive.common.emoji;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.data.EmojiInfoList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import coroutines.CoroutineBuilders;

import app.emoji2.LoadFromLocalContinuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import collections.ListUtils;

import app.support.GsonUtils;
import app.support.SharedPrefsHelper;

public final class EmojiViewModel extends ViewModel {
    public List<EmojiInfo> recentEmojis = new ArrayList<>();
    public List<EmojiInfoList> emojiGroups = new ArrayList<>();
    public MutableLiveData<List<EmojiInfoList>> groupsLiveData = new MutableLiveData<>(EmptyList.INSTANCE);
    /**
     * Starts at 0, which EmojiFragment.updateLoadState shows as loading.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>(Integer.valueOf(0));

    public EmojiViewModel() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadFromLocalContinuation(this, null), 3, null);
    }

    /**
     * Moves the emoji to the front. Every entry with the same id, null included, is removed first,
     * so no duplicates remain. The list is then saved as JSON in preferences and the groups are
     * posted again.
     */
    public final void addRecentEmoji(EmojiInfo info) {
        Iterator<EmojiInfo> iterator = this.recentEmojis.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next().id, info.id)) {
                iterator.remove();
            }
        }
        this.recentEmojis.add(0, info);
        // keep at most 30 recent emojis, dropping the oldest
        while (this.recentEmojis.size() > 30) {
            List<EmojiInfo> list = this.recentEmojis;
            Intrinsics.checkNotNullParameter(list, "<this>");
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            list.remove(ListUtils.getLastIndex(list));
        }
        SharedPrefsHelper.get("sp_init").putString("emoji_recent_list", GsonUtils.toJson(this.recentEmojis), false);
        postGroups();
    }

    /**
     * Builds a fresh list with the recent group first and the loaded groups after it; postValue
     * lets this run off the main thread.
     */
    public final void postGroups() {
        List<EmojiInfoList> list = new ArrayList<>();
        list.add(new EmojiInfoList("recent", null, null, recentEmojis));
        list.addAll(emojiGroups);
        groupsLiveData.postValue(list);
    }
}

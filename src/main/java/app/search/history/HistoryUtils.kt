/*
 * Keeps two newest-first search histories as Gson JSON in the news prefs: clicked people under
 * search_people_history and text entries under search_text_history. Each add method reads the
 * stored list through its getter, drops any entry matching the new one (by id for people, by name
 * for text), trims the rest and puts the new item first. The read, the prefs write and the
 * HistoryClearedEvent post on EventBus run in an IO coroutine, read and write holding this object's
 * lock, with the event sent after the commit.
 */
package app.search.history

import android.annotation.SuppressLint
import com.fentedex.news.search.data.SearchAutoComplete
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util9.EventBus
import app.util9.PrefsCache

object HistoryUtils {

    @SuppressLint("ApplySharedPref")
    fun addPeopleHistory(people: SearchAutoComplete) {
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(this@HistoryUtils) {
                val list = getPeopleHistory()
                val filter = list.filter {
                    it.id != people.id
                }
                // Keeping nine survivors before the insert caps the people list at ten: eleven stored
                // plus a new id leaves the nine newest old entries behind the new one.
                val mutableList = filter.filterIndexed { index, searchAutoComplete -> index < 9 }.toMutableList()
                mutableList.add(0, people)
                val json = Gson().toJson(mutableList)
                PrefsCache.getNewsPrefs().edit().putString("search_people_history", json).commit()
            }
            EventBus.Holder.INSTANCE.subject.onNext(HistoryClearedEvent())
        }
    }


    @SuppressLint("ApplySharedPref")
    fun addTextHistory(people: SearchAutoComplete) {
        // Copy with the third field reset to 0, all other fields unchanged
        val p = people.copy(people.component1(), people.component2(), 0)
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(this@HistoryUtils) {
                val list = getTextHistory()
                val filter = list.filter {
                    // Matching is by name, so the same text typed again moves to the front instead of
                    // duplicating.
                    it.name != p.name
                }
                // Only two old entries survive, so the text history holds at most three.
                val mutableList = filter.filterIndexed { index, searchAutoComplete -> index < 2 }.toMutableList()
                mutableList.add(0, p)
                val json = Gson().toJson(mutableList)
                PrefsCache.getNewsPrefs().edit().putString("search_text_history", json).commit()
            }
            EventBus.Holder.INSTANCE.subject.onNext(HistoryClearedEvent())
        }
    }

    /**
     * 获取点击的人物
     */
    fun getPeopleHistory(): ArrayList<SearchAutoComplete> {
        val readJson = PrefsCache.getNewsPrefs().getString("search_people_history", "")
        // If parsing gives null, an empty ArrayList is returned instead.
        return Gson().fromJson<List<SearchAutoComplete>>(
            readJson,
            object : TypeToken<List<SearchAutoComplete>>() {}.type
        ) as ArrayList? ?: arrayListOf()

    }

    /**
     * 获取点击的内容
     */
    fun getTextHistory(): List<SearchAutoComplete> {

        val readJson = PrefsCache.getNewsPrefs().getString("search_text_history", "")

        return Gson().fromJson<List<SearchAutoComplete>>(
            readJson,
            object : TypeToken<List<SearchAutoComplete>>() {}.type
        ) ?: arrayListOf()

    }
}

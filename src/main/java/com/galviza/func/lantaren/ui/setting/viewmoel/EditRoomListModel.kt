/*
 * Holds the option list for a room setting screen and the selected position, which starts at 0.
 * Setting items stores a private copy of the list and posts a second list to itemsLiveData for
 * observers.
 */
package com.galviza.func.lantaren.ui.setting.viewmoel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model3.SelectableSetting
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomLanguage
import com.galviza.func.lantaren.data.RoomMicPermission
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.data.RoomType

class EditRoomListModel(info: RoomInfo): EditRoomViewModel() {
    @JvmField val selectedIndex = MutableLiveData(0)
    var items: List<SelectableSetting> = arrayListOf()
        /**
         * RoomTag, RoomMicPermission, RoomType and RoomLanguage entries are copied before posting,
         * so edits to the posted objects do not reach the ones held in items. postValue delivers
         * on the main thread, so updateItems may be called from any thread.
         */
        private set(value) {
            field = ArrayList(value)
            itemsLiveData.postValue(field.map {
                if (it is RoomTag) {
                    it.copy()
                } else if (it is RoomMicPermission) {
                    it.copy()
                } else if (it is RoomType) {
                    it.copy()
                } else if (it is RoomLanguage) {
                    it.copy()
                } else {
                    it
                }
            })
        }
    @JvmField val itemsLiveData = MutableLiveData(items)


    fun updateItems(items: List<SelectableSetting>) {
        this.items = items
    }

    class Factory(private val info: RoomInfo): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditRoomListModel(info) as T
        }
    }
}

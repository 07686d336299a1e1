/*
 * Builds the option list for one field of the room editor and publishes it to EditRoomListModel,
 * marking the option that matches the room's current value. type picks the field: 1 and 2 fetch
 * languages and tags from the server, while 3 and 4 build fixed room type and take-mic permission
 * lists from string resources. Progress goes through model.selectedIndex. It is posted once before
 * any work, then set again right after updateItems, or on a failed response or any thrown
 * exception.
 */
package app.lantaren.edit

import app.util5.ToastUtils
import app.util8.CommonUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomLanguage
import com.galviza.func.lantaren.data.RoomMicPermission
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomListModel
import com.galviza.britenex.R
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadRoomOptionsTask(val model: EditRoomListModel,
                          val type: Int?,
                          val info: RoomInfo,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // selectedIndex states: 1 loading, 2 loaded, 3 error
        model.selectedIndex.postValue(1)
        try {
            when (type) {
                // room languages
                1 -> {
                    val api = RetrofitHolder.createService(IRoomApi::class.java)
                    val result = api.getRoomLanguageList()
                    // A successful flag with a null body is handled the same as a failed response.
                    if (result.isSuccess && result.body != null) {
                        val roomLanguages: MutableList<RoomLanguage> = ArrayList()
                        roomLanguages.addAll(result.body)
                        val language = info.language
                        if (!language.isNullOrEmpty()) {
                            // Only the first element of info.language is matched. Every language
                            // whose code equals it is marked, so duplicate codes in the server
                            // list all become selected. A null or empty language leaves everything
                            // unselected.
                            val code = info.language?.get(0)
                            for (roomLanguage in roomLanguages) {
                                if (roomLanguage.code == code) {
                                    roomLanguage.isSelected = true
                                }
                            }
                        }
                        model.updateItems(roomLanguages)
                        model.selectedIndex
                            .postValue(2)
                    } else {
                        ToastUtils.showToastIfNotEmpty(result.message)
                        model.selectedIndex
                            .postValue(3)
                    }
                }
                // room tags
                2 -> {
                    val api = RetrofitHolder.createService(IRoomApi::class.java)
                    val result = api.getRoomTagList()
                    if (result.isSuccess && result.body != null) {
                        // A None entry with id -1 is placed first, ahead of the server tags.
                        val rt = RoomTag(
                            -1L,
                            FwApp.appContext.getString(R.string.None),
                            FwApp.appContext.getString(R.string.None)
                        )
                        val roomTagList = CommonUtils.newArrayListOf(rt)
                        roomTagList.addAll(result.body)

                        val tags = info.tag
                        // noneSelected is set true when any entry's id matches the room's first
                        // tag id. While it stays false, rt is selected instead. For example, a
                        // room tagged with id 7 that the server list does not contain falls back
                        // to the None entry.
                        var noneSelected = false
                        if (!tags.isNullOrEmpty()) {
                            val tag = info.tag?.get(0)
                            // The first tag's id is compared with every entry, including rt, so a
                            // stored id of -1 selects the None entry through this loop.
                            val code = tag?.id
                            for (item in roomTagList) {
                                if (item.id == code) {
                                    item.isSelected = true
                                    noneSelected = true
                                }
                            }
                        }
                        if (!noneSelected) {
                            rt.isSelected = true
                        }
                        model.updateItems(roomTagList)
                        model.selectedIndex
                            .postValue(2)
                    } else {
                        ToastUtils.showToastIfNotEmpty(result.message)
                        model.selectedIndex
                            .postValue(3)
                    }
                }
                // room types
                3 -> {
                    // Room types are built locally rather than fetched. Ids 1 to 4 are selected
                    // only on an exact match with info.type, and entry 5 covers both 5 and 6, so a
                    // room of type 6 shows the fifth option selected. A null info.type selects
                    // nothing.
                    val roomTypes =
                        CommonUtils.newArrayListOf(
                            RoomType(
                                1,
                                FwApp.appContext.getString(R.string.room_type1),
                                null,
                                null,
                                null,
                                isSelected = info.type != null && info.type == 1
                            ),
                            RoomType(
                                2,
                                FwApp.appContext.getString(R.string.room_type2),
                                null,
                                null,
                                null,
                                isSelected = info.type != null && info.type == 2
                            ),
                            RoomType(
                                3,
                                FwApp.appContext.getString(R.string.room_type3),
                                null,
                                null,
                                null,
                                isSelected = info.type != null && info.type == 3
                            ),
                            RoomType(
                                4,
                                FwApp.appContext.getString(R.string.room_type_live),
                                null,
                                null,
                                null,
                                isSelected = info.type != null && info.type == 4
                            ),
                            RoomType(
                                5,
                                FwApp.appContext.getString(R.string.room_type_ludo),
                                null,
                                null,
                                null,
                                isSelected = info.type == 5 || info.type == 6
                            )
                        )

                    model.updateItems(roomTypes)
                    model.selectedIndex.postValue(2)
                }
                // take-mic permissions
                4 -> {
                    // Permission ids 1 to 3 follow the same exact-match rule, so a null or
                    // out-of-range takeMicPermission leaves all three unselected.
                    val roomTypes =
                        CommonUtils.newArrayListOf(
                            RoomMicPermission(
                                1,
                                FwApp.appContext.getString(R.string.everyone),
                                info.takeMicPermission != null && info.takeMicPermission == 1
                            ),
                            RoomMicPermission(
                                2,
                                FwApp.appContext.getString(R.string.member),
                                info.takeMicPermission != null && info.takeMicPermission == 2
                            ),
                            RoomMicPermission(
                                3,
                                FwApp.appContext.getString(R.string.only_invitation),
                                info.takeMicPermission != null && info.takeMicPermission == 3
                            )
                        )
                    model.updateItems(roomTypes)
                    model.selectedIndex.postValue(2)
                }
            }
        } catch (e: Exception) {
            model.selectedIndex
                .postValue(3)
        }

    }
}

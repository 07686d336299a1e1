package app.cybeza

import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

/**
 * Fetches the game list and rebuilds the view model's custom room types from it, one type-6 entry
 * per game, then refreshes the displayed list.
 */
suspend fun loadGameListCoroutine(viewModel: RoomTypeListViewModel) {
    val response = try {
        RetrofitHolder.createService(IRoomApi::class.java).getRoomGameList()
    } catch (e: Exception) {
        // A failed request returns early and leaves the existing custom types untouched.
        return
    }
    try {
        if (response.isSuccess) {
            val gameList = response.body
            // Clearing first means each successful load replaces the list instead of appending to
            // it.
            viewModel.customTypes.clear()
            gameList.forEach { gameInfo ->
                val roomType = RoomType(
                    6,
                    gameInfo.gameName,
                    null,
                    null,
                    gameInfo.imageUrl,
                    gameInfo,
                    if (viewModel.roomInfo?.type == 6) {
                        // The entry is marked selected only when the room is already type 6 and
                        // its game equals this one.
                        viewModel.roomInfo?.gameInfo?.let { roomGame ->
                            roomGame == gameInfo
                        } == true
                    } else {
                        false
                    }
                )
                viewModel.customTypes.add(roomType)
            }
            viewModel.refreshDisplayList()
        }
    } catch (e: Exception) { }
}

/**
 * The game list load as a coroutine block for the view model's scope.
 */
class LoadGameListCoroutine(
    private val viewModel: RoomTypeListViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGameListCoroutine(viewModel)
}

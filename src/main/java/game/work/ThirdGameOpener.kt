/*
 * Asks the server for a third-party web URL for the game's accesskey and, when one is returned,
 * navigates to the "/game/main" route with it as "thirdUrl". viewModel.requesting is set back to
 * false on every exit: after an exception, after a failed response and after a null or empty URL.
 */
package game.work

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.game.api.IApi
import com.galviza.game.fragment.GameCenterViewModel
import game.Game
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder

class ThirdGameOpener(
    private val scope: CoroutineScope,
    private val request: Game,
    private val viewModel: GameCenterViewModel
) {

    suspend fun open(){
        val data = try {
            // This uses the streamRetrofit instance rather than getService.
            val api = RetrofitHolder.getInstance().streamRetrofit.create(IApi::class.java)
            api.thirdWebUrl(request.accesskey)
        } catch (e: Exception) {
            // the error text is built but not output
            StringBuilder().append(scope.hashCode()).append(" GiftDialogViewModel#loadData ").append(e)
            null
        }
        if (data?.isSuccess() != true) {
            viewModel.requesting = false
            return
        }

        val thirdUrl = data.body
        // A null or empty URL skips navigation, but the requesting flag below is still cleared.
        if (!thirdUrl.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/game/main")
                .withString("thirdUrl", thirdUrl)
                .navigation()
        }
        viewModel.requesting = false
    }

}

/*
 * Fetches the backpack tab list through a Retrofit service and maps the outcome onto the
 * fragment's load states. Those states are empty, success with the tabs applied, or error when the
 * response is unsuccessful or the call throws.
 */
package backpack

import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.func.backpack.BackpackFragment
import com.galviza.func.backpack.api.IBackpackApi
import network.RetrofitHolder

class BackpackTabLoader(private val fragment: BackpackFragment) {

    suspend fun load() {
        try {
            val api = RetrofitHolder.createService(IBackpackApi::class.java)
            val response = api.getBackpackTabList()
            if (response.isSuccess()) {
                val list = response.body
                // A null body counts as empty, the same as an empty list.
                if (list.isNullOrEmpty()) {
                    fragment.showCallBack(EmptyCallback::class.java)
                } else {
                    // The success state is shown before the tabs are applied.
                    fragment.showCallBack(SuccessCallback::class.java)
                    BackpackFragment.applyTabs(fragment, list)
                }
            } else {
                fragment.showCallBack(ErrorCallback::class.java)
            }
        } catch (e: Exception) {
            fragment.showCallBack(ErrorCallback::class.java)
        }
    }
}

/*
 * Loads the game-point product list from the pay API and reports the result through
 * WalletViewModel LiveData. A network exception or an unsuccessful response posts the error state.
 * An empty result posts the empty state. Otherwise it posts the success state, the list and the
 * exchange product.
 */
package app.wallet.coin

import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.viewmodel.WalletViewModel
import login3.TouristLogin
import network.RetrofitHolder

class GameCoinsListJob(private val viewModel: WalletViewModel) {

    suspend fun run() {
        val diamondData = try {
            RetrofitHolder.createService(IPayApi::class.java).gamePointList()
        } catch (e: Exception) {
            null
        }

        if (diamondData == null) {
            viewModel.altStateLiveData.postValue(ErrorCallback::class.java)
            return
        }

        if (!diamondData.isSuccess()) {
            viewModel.altStateLiveData.postValue(ErrorCallback::class.java)
            return
        }

        val validBody = diamondData.body as DiamondList
        val exchangeProduct = validBody.exchangeProduct
        val list = validBody.list.toMutableList()

        // The exchange product is flagged and put at index 0 only when isMoreApp is false or
        // useAccountCenter is set, so a list of 3 items becomes 4 with it first.
        if (!TouristLogin.isMoreApp() || TouristLogin.useAccountCenter) {
            exchangeProduct?.let {
                it.isExchangeProduct = true
                list.add(0, it)
            }
        }

        // Empty is posted only when both the list and the exchange product are absent, so an
        // exchange product alone counts as success even when it was not prepended.
        if (list.isNullOrEmpty() && exchangeProduct == null) {
            viewModel.altStateLiveData.postValue(EmptyCallback::class.java)
        } else {
            viewModel.altStateLiveData.postValue(SuccessCallback::class.java)
            viewModel.redDiamondsAltListLiveData.postValue(list)
            if (exchangeProduct != null) {
                viewModel.selectedExchangeLiveData.postValue(exchangeProduct)
            }
        }
    }
}

/*
 * Runs a phone-number sign-in, sign-up and bind flow: it picks a default country, sends the number
 * to the server, and when a code is sent it starts a resend countdown and posts a route string on
 * navigationEvent for the screen to follow. bindPhone or loginOrSignup must run first, because
 * they store phoneCode and phoneNumber, which sendVerifyCode, tryCheckCode and
 * checkVerifyCodeAndBindPhone read later. Results reach the UI only through the MutableLiveData
 * fields, set with postValue from coroutines in viewModelScope. Every step is reported through
 * reportEvent, tagged with one per-instance sessionId and the current actionType.
 */
package com.galviza.login.viewModel

import app.lantaren.adapter.RoomListDefaultAdapter
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import com.galviza.login.api.CheckCode
import com.galviza.login.api.IApi
import com.galviza.login.data.requestParam.RequestSendVerifyCode
import com.galviza.login.data.requestParam.ResponseSendVerifyCode
import com.galviza.britenex.R
import app.login.coroutines.StartIntervalTimeCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.util5.CountryCode
import app.util5.CountryCodes
import app.util5.RxBus
import java.util.UUID

class PhoneLoginViewModel(initialPhone: String) : ViewModel() {

    /**
     * Carries route names such as "enter_password", "set_password" or "main_home"; the observer
     * maps each string to a screen.
     */
    @JvmField val navigationEvent = MutableLiveData<String?>(null)
    @JvmField val loadingState = MutableLiveData<Boolean>(false)

    @JvmField val selectedCountry = MutableLiveData<Country?>()

    @JvmField val errorMessage = MutableLiveData<String?>(null)
    /**
     * Held so that startCountdown can cancel a running countdown before it launches a new one.
     */
    var countdownJob: Job? = null
    @JvmField val countryList = MutableLiveData<List<Country>>()


    @JvmField val verifyCodeError = MutableLiveData<String?>(null)
    /**
     * Captured from the selected country by bindPhone or loginOrSignup; the resend and check calls
     * return early while it is still null or empty.
     */
    @JvmField var phoneCode: String? = null
    @JvmField var phoneNumber: String? = null
    @JvmField val resendText = MutableLiveData<String?>(null)
    @JvmField val resendEnabled = MutableLiveData<Boolean>(false)
    @JvmField val sendingCode = MutableLiveData<Boolean>(false)

    @JvmField val phoneError = MutableLiveData<String?>(null)
    @JvmField val loginLoading = MutableLiveData<Boolean>(false)

    @JvmField val toastMessage = MutableLiveData<String?>(null)
    @JvmField var attempts = 0

    @JvmField val checking = MutableLiveData<Boolean>(false)
    var countdownSeconds = 60
    /**
     * Random UUID made once per view model, sent as the label of every report so that one
     * session's events can be grouped.
     */
    private var sessionId: String? = null
    /**
     * Set to "bind", "login" or "sign" only after a server reply; reportEvent reads it at call
     * time, so reports sent earlier carry the previous value or null.
     */
    private var actionType: String? = null
    /**
     * Filled from the CheckCode body after a successful tryCheckCode, for the later password step
     * to read.
     */
    var codeToken: String? = null



    init {
        val countryCode = CountryCode.countryCode
        // A missing or empty code, or "CN", falls back to "SA"; for example, a device code of "CN"
        // gives a Country built from the "SA" entries of the three CountryCodes maps.
        val countryData = if (countryCode == "CN" || countryCode.isNullOrEmpty()) {
            "SA"
        } else {
            countryCode
        }
        val phoneCode = CountryCodes.phoneCodes[countryData]
        val englishName = CountryCodes.englishNames[countryData]
        val countryName = CountryCodes.countryNames[countryData]
        val country = Country(
            countryCode = countryData,
            phoneCode = phoneCode,
            countryName = countryName,
            flag = CountryCodes.flags[countryData],
        )
        // postValue delivers later on the main thread, so selectedCountry.value can still be null
        // straight after construction.
        selectedCountry.postValue(country)
        sessionId = UUID.randomUUID().toString()
    }


    /**
     * Sends the number for binding with request type 3. On code 1 with isSend true it starts the
     * countdown and routes to "verify_code_type_bind"; any other outcome posts the server message
     * to errorMessage.
     */
    fun bindPhone(phoneNumber: Editable?) {
        // Reads the country with !!, so it expects the posted country to have been delivered
        // before the user taps next.
        this.phoneCode = selectedCountry.value!!.phoneCode
        val countryCode = selectedCountry.value!!.countryCode
        // The tap is reported before validation, so blank numbers are counted as well.
        reportEventWithDefaults("bind_number_next", phoneCode, phoneNumber.toString())
        phoneCode ?: return
        if (selectedCountry.value == null || phoneNumber == null || phoneNumber.isBlank())
            return
        this.phoneCode = selectedCountry.value!!.phoneCode
        this.phoneNumber = phoneNumber.toString()
            viewModelScope.launch {
                loadingState.postValue(true)
                val response = try {
                    RetrofitHolder.createService(IApi::class.java).sendVerifyCode(
                        RequestSendVerifyCode(
                            phoneNumber.toString(),
                            phoneCode,
                            countryCode,
                            3
                        )
                    )
                } catch (e: Exception) {
                    reportEventWithDefaults("bind_number_next_result", "error", e.message, phoneCode, phoneNumber.toString())
                    null
                }
                val umsp = response?.body as ResponseSendVerifyCode?
                umsp?.code
                loadingState.postValue(false)
                // A null response (the call threw) and any code other than 1 both end here;
                // errorMessage then gets the server message, or null after an exception.
                if (response == null || response.code != 1) {
                    errorMessage.postValue(response?.message)
                    response?.let {
                        reportEventWithDefaults("bind_number_next_result", "fail", it.message, phoneCode, phoneNumber.toString())
                    }
                    return@launch
                }
               val body = response?.body as ResponseSendVerifyCode
                reportEventWithDefaults("bind_number_next_result", "success", response.message, body.isSend.toString(), phoneCode, phoneNumber.toString())
                // Set after the success report, so that report still carries the earlier
                // actionType.
                actionType ="bind"
                if (body.isSend) {
                    startCountdown()
                    navigateToVerifyCode(3)
                } else {
                    errorMessage.postValue(response.message)
                }
            }
    }

    /**
     * Checks the code against the stored phone and binds it. Success needs isSuccess and a body of
     * true, and then routes to "main_home"; otherwise it posts to verifyCodeError.
     */
    fun checkVerifyCodeAndBindPhone(verifyCode: String) {
        reportEventWithDefaults("check_code_bind",null,"bind",phoneNumber)
        if (verifyCode.isEmpty() ) return
        if ( phoneNumber.isNullOrEmpty()) return
        viewModelScope.launch {
            val response = try {
                RetrofitHolder.createService(IApi::class.java)
                    .checkVerifyCodeAndBindPhone(
                        mapOf(
                            "countryPhoneCode" to phoneCode.toString(),
                            "phone" to phoneNumber.toString(),
                            "code" to verifyCode
                        )
                    )
            } catch (e: Exception) {

                reportEventWithDefaults("check_code_bind_result", null,"bind","error",e.message)
                null
            }
            if (response != null && response.isSuccess && response.body) {
                reportEventWithDefaults("check_code_bind_result", null,"bind","success")
                navigateToHome()
            } else {
                response?.let {
                    reportEventWithDefaults("check_code_bind_result", null,"bind","fail",it.code.toString())
                }
                // A failed check also emits a new RoomListDefaultAdapter on the RxBus subject,
                // before the error message is posted.
                RxBus.SingletonHolder.INSTANCE.bus.onNext(RoomListDefaultAdapter())
                verifyCodeError.postValue(response?.message)
            }
        }
    }

    /**
     * Same entry checks as bindPhone, but the server decides between login and sign-up: an
     * existing user is routed to "enter_password", while a new one gets a code and is routed
     * through type 1 to "verify_code_register".
     */
    fun loginOrSignup(phoneNumber: CharSequence?) {
        this.phoneCode = selectedCountry.value!!.phoneCode
        val countryCode = selectedCountry.value!!.countryCode
        reportEventWithDefaults("number_next", phoneCode, phoneNumber.toString())
        phoneCode ?: return
        if (selectedCountry.value == null || phoneNumber == null || phoneNumber.isBlank())
            return
        this.phoneCode = selectedCountry.value!!.phoneCode
        this.phoneNumber = phoneNumber.toString()

            viewModelScope.launch {
                loadingState.postValue(true)
                val response = try {
                    RetrofitHolder.createService(IApi::class.java).checkUserAndSendVerifyCode(
                        RequestSendVerifyCode(
                            phoneNumber.toString(),
                            phoneCode,
                            countryCode
                        )
                    )
                } catch (e: Exception) {
                    reportEventWithDefaults("number_next_result", "error", e.message)
                    null
                }
                val umsp = response?.body as ResponseSendVerifyCode?
                umsp?.code
                loadingState.postValue(false)
                if (response == null || response.code != 1) {
                    errorMessage.postValue(response?.message)
                    response?.let {
                        reportEventWithDefaults("number_next_result", "fail", it.message)
                    }
                    return@launch
                }
                // Cast as nullable here, so a successful reply with no body falls into the sign-up
                // branch.
                val body = response?.body as ResponseSendVerifyCode?
                if (body != null && body.isExists) {
                    navigationEvent.postValue("enter_password")
                    actionType ="login"
                    reportEventWithDefaults("number_next_result", "login", response.message)
                } else {
                    reportEventWithDefaults("number_next_result", "sign", response?.message, body?.isSend.toString())
                    actionType ="sign"
                    if (body?.isSend == true) {
                        startCountdown()
                        navigateToVerifyCode(1)
                    } else {
                        errorMessage.postValue(response?.message)
                    }
                }
            }

    }

    internal fun navigateToHome() {
        navigationEvent.postValue(
            "main_home"
        )
    }



    /**
     * Resets to 60 seconds and shows the resend string followed by " (60s)" with resend disabled;
     * the launched StartIntervalTimeCoroutine is given this view model.
     */
    private fun startCountdown() {
        resendEnabled.postValue(false)
        countdownSeconds = 60
        resendText.postValue("${FwApp.appContext.getString(R.string.resend)} (${countdownSeconds}s)")
        // Cancelling first keeps only one countdown coroutine alive when codes are resent.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch { StartIntervalTimeCoroutine(this@PhoneLoginViewModel) }
    }


    /**
     * Type 1 gives "verify_code_register" and type 3 gives "verify_code_type_bind"; any other
     * value, such as 2, falls to "verify_code_modify_password".
     */
    fun navigateToVerifyCode(type: Int) {
        when (type) {
            1 -> {
                navigationEvent.postValue("verify_code_register")
            }
            3 -> {
                navigationEvent.postValue("verify_code_type_bind")
            }
            else ->{
                navigationEvent.postValue("verify_code_modify_password")
            }
        }
    }
    /**
     * Builds one report with refer fixed to "login_phone"; the optional extras default to null, so
     * callers pass only the slots they use.
     */
    @JvmOverloads
    fun reportEventWithDefaults(
        event: String,
        extra: String? = null,
        extra1: String? = null,
        extra2: String? = null,
        extra3: String? = null,
        itemId: String?=null
    ) {
        ReportBuilder()
            .eventName(event)
            .refer("login_phone")
            .extra(extra)
            .itemId(itemId)
            .extra1(extra1)
            .extra2(extra2)
            .extra3(extra3)
            .label(sessionId)
            .actionParam(actionType)
            .send()
    }


    /**
     * Resends a code for the stored phone with the given type; type 2 is reported as "forget" and
     * every other type as "register". It clears verifyCodeError first, so an old message does not
     * stay on screen during the resend.
     */
    fun sendVerifyCode(type: Int){
        if(phoneCode.isNullOrEmpty()) return
        if(phoneNumber.isNullOrBlank()) return
        verifyCodeError.postValue(null)
        reportEventWithDefaults("sendVerifyCode",if (type == 2) "forget" else "register")
        viewModelScope.launch {
            sendingCode.postValue(true)
            val smsResponse = try {
                RetrofitHolder.createService(IApi::class.java)
                    .sendVerifyCode(RequestSendVerifyCode(phoneNumber.toString(), phoneCode.toString(), sendType = type))
            } catch (e: Exception) {
                reportEventWithDefaults("sendVerifyCode_result", "error", e.message,if (type == 2) "forget" else "register")
                null
            }
            val umsp = smsResponse?.body as ResponseSendVerifyCode?
            umsp?.code
            sendingCode.postValue(false)
            // Success needs code 1 and isSend true together; code 1 with isSend false still counts
            // as a failure and posts the server message.
            if (smsResponse != null && smsResponse.code == 1 && (smsResponse.body as ResponseSendVerifyCode).isSend) {
                   reportEventWithDefaults("sendVerifyCode_result", "success", smsResponse.message,if (type == 2) "forget" else "register")
                   startCountdown()
            }else {
                smsResponse?.let {
                    reportEventWithDefaults("sendVerifyCode_result", "fail", it.message,if (type == 2) "forget" else "register")
                }
                verifyCodeError.postValue(smsResponse?.message)
            }
        }
    }

    /**
     * Type 1 is labelled "register" and routes to "set_password" on success; any other type is
     * labelled "forget" and routes to "modify_password".
     */
    fun tryCheckCode(code:String?,type: Int){
        val label = if(type == 1) "register" else "forget"
        reportEventWithDefaults("check_code",null,label,phoneNumber)
        if(code.isNullOrEmpty()) return
        if(phoneNumber.isNullOrEmpty()) return
        viewModelScope.launch {
                val response = try {
                    RetrofitHolder.createService(IApi::class.java)
                        .msgCodeCheck(
                            mapOf(
                                "countryPhoneCode" to phoneCode.toString(),
                                "phone" to phoneNumber.toString(),
                                "code" to code
                            )
                            )
                } catch (e: Exception) {
                    reportEventWithDefaults("check_code_result",null,label,"error",e.message)
                    null
                }
            if (response != null && response.code == 1) {
                reportEventWithDefaults("check_code_result",null,label,"success")
                if(type == 1) navigationEvent.postValue("set_password")
                else  navigationEvent.postValue("modify_password")
                // The token is stored after the navigation is posted, but because postValue
                // delivers later, it is usually set before the observer runs.
                codeToken = (response.body as CheckCode).codeToken
            } else {
                response?.let {
                    reportEventWithDefaults("check_code_result",null,label,"fail",it.code.toString())
                }
                RxBus.SingletonHolder.INSTANCE.bus.onNext(RoomListDefaultAdapter())
                verifyCodeError.postValue(response?.message)
            }
        }
    }


    /**
     * Ignores modelClass and always builds a PhoneLoginViewModel, so it must only be used for that
     * class; a request for another class would fail only when the result is used.
     */
    class Factory(private val initialPhone: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PhoneLoginViewModel(initialPhone) as T
        }
    }
}

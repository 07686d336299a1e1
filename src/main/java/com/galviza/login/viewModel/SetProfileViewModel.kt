/*
 * The new account's profile form: avatar, name, gender (-1 while not chosen) and birthday.
 * hasInput tells whether anything was given (updateState), which decides between uploading the
 * profile and skipping it; loading is the upload in progress (the next button stays disabled
 * meanwhile) and finished closes the screen once the upload ends (uploadProfile).
 */
package com.galviza.login.viewModel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import java.util.Date

class SetProfileViewModel : ViewModel() {
    @JvmField var avatarUri: Uri? = null
    @JvmField var userName: String? = null
    @JvmField var gender = -1
    @JvmField val birthday = MutableLiveData<Date>()
    @JvmField var hasInput = false
    @JvmField val loading = MutableLiveData(false)
    @JvmField val submitEnabled: LiveData<Boolean> = Transformations.map(loading) { !it }
    @JvmField val finished = MutableLiveData(false)

    fun updateState() {
        hasInput = avatarUri != null || !userName.isNullOrEmpty() || gender != -1 || birthday.value != null
    }
}

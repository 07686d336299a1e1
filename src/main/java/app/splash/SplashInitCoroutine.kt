/*
 * Refreshes splash data. It requests the opening page, saves a successful body as JSON under
 * KEY_SPLASH in the "temp_info" preferences, and then preloads an image named by the config JSON
 * passed in as key.
 */
package app.splash

import com.bumptech.glide.Glide
import com.galviza.audiolive.act.SplashActivity
import com.galviza.audiolive.api.AudioAPI
import splash.SplashData
import app.support.GsonUtils
import app.support.SharedPrefsHelper
import network.RetrofitHolder

suspend fun SplashActivity.SplashInitCoroutine(key: String) {
    // Any exception from creating the service or making the call prints its trace and becomes a
    // null response, so a failure skips both the caching and the preloading.
    val response = try {
        val api = RetrofitHolder.createService(AudioAPI::class.java)
        api.openIngPage()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    if (response?.isSuccess() == true) {
        val body = response.body
        SharedPrefsHelper.getInstance("temp_info").putString(
            "KEY_SPLASH",
            GsonUtils.toJson(body),
            false
        )
        // Preload the splash image described by the given config JSON
        var data =
            GsonUtils.fromJson(key, SplashData::class.java)
        // The URL comes from the key argument, not from the response just saved; if parsing yields
        // null, null is passed to load.
        Glide.with(this).asDrawable().load(
            data?.getImageUrl()
        ).preload()
    }


}

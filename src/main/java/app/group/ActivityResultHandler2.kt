/*
 * Routes results from several launches through one callback: each public constructor pairs its
 * target with a fixed type code, and onActivityResult switches on that code and casts target back.
 * Template fragments read a template item, video path and media counts on result code 100, the
 * profile editor takes text for its gender field on 199, the login service gets a Google sign-in
 * token or error status, and the photo manager forwards a (code, Uri) pair. The result must match
 * the target: an ActivityResult for codes 0 to 3, a Pair for the photo manager.
 */
package app.group

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fentedex.common.data.template.TemplateItem
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.news.publication.ui.PostTemplateFragment
import com.news.publication.ui.template.TemplateListFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.galviza.ui_component.photoClip.SelectPhotoManager
import login2.LoginServiceImpl

// Shared result callback; the type selects which owner handles the result.
class ActivityResultHandler2 : ActivityResultCallback<Any?> {
    /**
     * type and target are only set together, by the private constructor that the public ones call,
     * which keeps the casts in onActivityResult valid.
     */
    val type: Int
    val target: Any?

    private constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    constructor(target: PostTemplateFragment) : this(0, target)
    constructor(target: TemplateListFragment) : this(1, target)
    constructor(target: UserInfoEditFragment) : this(2, target)
    /**
     * SelectPhotoManager takes code 4, which no branch names, so the else branch serves it.
     */
    constructor(target: SelectPhotoManager) : this(4, target)
    constructor(target: LoginServiceImpl) : this(3, target)

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                (target as PostTemplateFragment).run {
                    val result = result as ActivityResult
                    val data = result.data
                    // Applies only when both a template and a non-blank video path come back;
                    // mediaCount may be null and is passed on as it is.
                    if (result.resultCode == 100) {
                        val template = data?.getParcelableExtra<TemplateItem>("making_template_id")
                        val videoPath = data?.getStringExtra("video_path")
                        val mediaCount = data?.getStringArrayExtra("media_count")
                        if (template != null && !videoPath.isNullOrBlank()) {
                            applyTemplate(template, videoPath, mediaCount)
                        } else {
                            Log.e("jdoe", "temp or path return fail")
                        }
                    }
                    // Checked separately from the code-100 branch: result code 10002 closes the
                    // host activity only when templateApplied is set, and does nothing while the
                    // fragment has no activity.
                    if (result.resultCode == 10002 && templateApplied) {
                        activity?.finish()
                    }
                }
            }

            1 -> {
                (target as TemplateListFragment).run {
                    val result = result as ActivityResult
                    val data = result.data

                    if (result.resultCode == 100) {
                        val template = data?.getParcelableExtra<TemplateItem>("making_template_id")
                        val videoPath = data?.getStringExtra("video_path")
                        val mediaCount = data?.getStringArrayExtra("media_count")
                        if (template != null && !videoPath.isNullOrBlank()) {
                            // Forwards to the parent fragment only when it is a
                            // PostTemplateFragment; otherwise a valid result is dropped without a
                            // log, and this owner has no 10002 handling.
                            if (parentFragment is PostTemplateFragment) {
                                (parentFragment as PostTemplateFragment).applyTemplate(template, videoPath, mediaCount)
                            }
                        } else {
                            Log.e("jdoe", "temp or path return fail")
                        }
                    }


                }

            }

            2 -> {
                (target as UserInfoEditFragment).run {
                    if ((result as ActivityResult).resultCode == 199) {
                        val content = result.data?.getStringExtra("edittextContent")
                        // postValue hands the enable-save change to observers asynchronously,
                        // while the gender text is set at once.
                        viewModel.infoChanged.postValue(true)
                        binding.tvGender.text = content
                    }
                }

            }

            3 -> {
                val login = target as LoginServiceImpl
                val result = result as ActivityResult
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when sign-in failed; success passes the ID
                    // token with a null error, failure passes a null token and the status code as
                    // text, and nothing is called if googleSignInCallback is unset.
                    val account = task.getResult(
                        ApiException::class.java
                    )
                    val account2 = account
                    login.googleSignInCallback?.invoke(account2.idToken, result.resultCode, null)

                    account.displayName
                    account.email
                    account.idToken

                    val photoUrl = account.photoUrl.toString()
                } catch (e: ApiException) {
                    login.googleSignInCallback?.invoke(null, result.resultCode, e.statusCode.toString())
                }
            }


            else -> {
                (target as SelectPhotoManager).run {
                    val specificResult = result as Pair<*, *>
                    // The first element may be any Number; 1, 2 and 3 pick the chosen, cropped and
                    // canceled callbacks, other codes are ignored, and the second element must be
                    // a non-null Uri for the cast. Example: Pair(2, uri) calls
                    // onPhotoCropped(uri).
                    if ((specificResult.first as Number).toInt() == 1) {
                        callback?.onPhotoChosen(specificResult.second as Uri)
                    } else if ((specificResult.first as Number).toInt() == 2) {
                        callback?.onPhotoCropped(specificResult.second as Uri)
                    } else if ((specificResult.first as Number).toInt() == 3) {
                        callback?.onPhotoCanceled(specificResult.second as Uri)
                    }
                }
            }
        }
    }
}

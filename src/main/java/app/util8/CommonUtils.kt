/*
 * Gathers stateless helpers used across the app: list factories, index and argument checks that
 * throw with readable messages, coroutine exception routing, URL query parsing and
 * percent-encoding, hex digests, sync-account setup, ad exposure reporting and a gradient
 * background builder for views. Most methods stand alone. The index checks share
 * describeIndexError for their messages, encodeRfc3986 builds on urlEncode, parseQueryParams on
 * urlDecode, and registerSyncAccount on getSyncAccount. Nothing is kept between calls.
 */
package app.util8

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import logging.AdLogger
import app.ad.report.ExposureEvent
import app.coroutines.CoroutineExceptionFallback
import dsl.DslBuilder
import router.Router
import com.google.common.base.Strings
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.daemon.sdk.core.provider.DaemonAccountSyncProvider
import com.galviza.audiolive.common.base.MultiFragment
import app.util9.EventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.TreeMap

object CommonUtils {

    /**
     * Gives -1 for an empty list, so a loop bounded by this value runs zero times.
     */
    fun lastIndex(list: List<*>): Int {
        return list.size - 1
    }

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

    /**
     * Copies the given elements into a new mutable list.
     */
    @JvmStatic
    fun <T> newArrayListOf(vararg elements: T): ArrayList<T> =
        if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

    /**
     * Wraps the given elements in a read-only list, or returns the empty list when there are none.
     */
    fun <T> listOfElements(vararg elements: T): List<T> =
        if (elements.size > 0) elements.asList() else emptyList()

    /**
     * Swaps empty and single-element lists for their compact read-only forms.
     */
    fun <T> compactList(list: List<T>): List<T> = when (list.size) {
        // Lists of two or more come back as the same instance and are not copied, so later changes
        // to a mutable input still show through.
        0 -> emptyList()
        1 -> singletonListOf(list[0])
        else -> list
    }

    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Passes the exception to the context's handler, falling back to the default handling
     * when there is no handler or the handler itself fails.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        var error = exception
        try {
            // Looks up the handler stored in the context under the CoroutineExceptionHandler key;
            // this is null when none is installed.
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            // If the handler rethrew the very exception it was given, that original is passed on
            // unwrapped. Any other failure wraps it and carries the original as suppressed, so
            // neither is lost.
            if (exception !== t) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                wrapped.addSuppressed(exception)
                error = wrapped
            }
            CoroutineExceptionFallback.handle(context, error)
            return
        }
        // Reached only when the context has no handler.
        CoroutineExceptionFallback.handle(context, error)
    }

    /**
     * Position indexes may equal size, one past the last element, so for size 3 the valid range is
     * 0..3. The message comes from describeIndexError.
     */
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(describeIndexError(index, size, "index"))
        }
        return index
    }

    /**
     * The message is converted with toString only when the reference is null, so a null message
     * gives the text "null".
     */
    fun <T : Any> requireNonNullWith(ref: T?, message: Any?): T {
        if (ref == null) {
            throw NullPointerException(message.toString())
        } else {
            return ref
        }
    }

    inline fun requireArgument(value: Boolean, message: Any?) {
        if (!value) {
            throw IllegalArgumentException(message.toString())
        }
    }

    inline fun requireArgument(value: Boolean) {
        if (!value) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Formatting runs only on failure, so the passing path does no string work.
     */
    fun requireArgumentFormatted(value: Boolean, template: String?, arg: Any?) {
        if (!value) {
            throw IllegalArgumentException(Strings.lenientFormat(template, arg))
        }
    }

    /**
     * Element indexes must be strictly below size: for size 3, index 3 fails with "index (3) must
     * be less than size (3)". A negative size with a non-negative index throws
     * IllegalArgumentException instead of IndexOutOfBoundsException.
     */
    inline fun checkElementIndex(index: Int, size: Int): Int {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(when {
                index < 0 -> "index ($index) must not be negative"
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> "index ($index) must be less than size ($size)"
            })
        }
        return index
    }

    /**
     * Checks 0 <= start <= end <= size, and the message names the first bound found out of range.
     * Start 2, end 5, size 4 reports the end index; start 3, end 1, size 4 reports end before
     * start.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(when {
                start < 0 || start > size -> describeIndexError(start, size, "start index")
                end < 0 || end > size -> describeIndexError(end, size, "end index")
                else -> "end index ($end) must not be less than start index ($start)"
            })
        }
    }

    /**
     * Callers pass an index already known to be out of range, so a non-negative index is taken to
     * exceed size. A negative size throws IllegalArgumentException rather than returning a
     * message.
     */
    fun describeIndexError(index: Int, size: Int, desc: String): String {
        return if (index < 0) {
            "$desc ($index) must not be negative"
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else { // index > size
            "$desc ($index) must not be greater than size ($size)"
        }
    }

    /**
     * Null sorts before any value, and two nulls or the same instance compare equal without
     * calling compareTo.
     */
    @JvmStatic
    fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }

    /**
     * Adds the sync account and turns on periodic sync for it. Does nothing when the
     * account cannot be added.
     *
     * @param context
     */
    @JvmStatic
    fun registerSyncAccount(context: Context) {
        val accountManager = AccountManager.get(context)
        val account = getSyncAccount(context, accountManager)
        try {
            // addAccountExplicitly returns false when the account already exists, so the sync
            // settings below are applied only on the call that first adds it. A thrown exception
            // is treated the same way.
            if (!accountManager.addAccountExplicitly(account, null, null)) {
                return
            }
        } catch (e: Exception) {
            return
        }

        // Inform the system that this account supports content provider sync.
        ContentResolver.setIsSyncable(account, DaemonAccountSyncProvider.authority,
                1
        )

        // Inform the system that this account is eligible for auto sync when the
        // network is up.
        ContentResolver.setSyncAutomatically(account, DaemonAccountSyncProvider.authority,
                true
        )
        // Asks the system to sync the provider's authority about once an hour, with no extras.
        ContentResolver.addPeriodicSync(
                account,
                DaemonAccountSyncProvider.authority,
                Bundle(),
                // one hour, in seconds
                3600L
        )
    }

    /**
     * Obtain a handle to the [android.accounts.Account] used for sync in this
     * application.
     *
     * @param context
     * @param accountManager AccountManager
     * @return the sync account, or null when the accounts cannot be read
     */
    @JvmStatic
    fun getSyncAccount(context: Context, accountManager: AccountManager): Account? {
        // The account type defaults to the package name unless the app defines a string resource
        // named account_type, which then takes over.
        var accountType = context.packageName
        val id = context.resources.getIdentifier(
                "account_type", "string",
                context.packageName
        )
        if (id > 0) {
            accountType = context.getString(id)
        }
        var accounts: Array<Account?>?
        try {
            accounts = accountManager.getAccountsByType(accountType)
        } catch (e: Exception) {
            return null
        }
        // An existing account with the fixed name is reused. Otherwise a new Account object is
        // built with that name and type, but it is not registered with AccountManager here.
        for (account in accounts!!) {
            if (account!!.name == "com.galviza.news") return account
        }
        return Account("com.galviza.news", accountType)
    }

    /**
     * 根据路由返回一个fragment
     */
    @JvmStatic
    fun createRouteFragment(fragment: MultiFragment, router: String?): Fragment {
        // Resolves the route through Router and casts the navigation result to Fragment, so a
        // route that yields anything else throws ClassCastException.
        return Router.getInstance().build(router).navigation() as Fragment
    }

    fun parseQueryParams(query: String?, decode: Boolean): TreeMap<String, String> {
        val params = TreeMap<String, String>()
        if (query == null) {
            return params
        }
        // Pairs are split on &, with trailing empty pieces dropped. For "a=1&b&c=x=y" the map is
        // a=1, b="" and c="": a piece that does not split into exactly two parts keeps only its
        // key. A later duplicate key replaces the earlier one, and keys come out sorted because
        // the map is a TreeMap.
        val pageList = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (page in pageList) {
            val param = page.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (param.size == 2) {
                if (decode) {
                    params[urlDecode(param[0])] = urlDecode(param[1])
                } else {
                    params[param[0]] = param[1]
                }
            } else if (!TextUtils.isEmpty(param[0])) {
                if (decode) {
                    params[urlDecode(param[0])] = ""
                } else {
                    params[param[0]] = ""
                }
            }
        }
        return params
    }

    @JvmStatic
    fun urlDecode(text: String?): String {
        if (text == null) {
            return ""
        } else {
            return try {
                URLDecoder.decode(text, "UTF8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e.message, e)
            }
        }
    }

    @JvmStatic
    fun urlEncode(text: String?): String {
        if (text == null) {
            return ""
        } else {
            return try {
                URLEncoder.encode(text, "UTF8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e.message, e)
            }
        }
    }

    fun encodeRfc3986(text: String?): String {
        if (text == null) {
            return ""
        } else {
            val sb = StringBuilder()
            // Rewrites the urlEncode output in RFC 3986 style: + becomes %20, * becomes %2A and
            // %7E goes back to ~. For "a b*~", urlEncode gives "a+b*%7E", which becomes
            // "a%20b%2A~".
            val chars = urlEncode(text).toCharArray()
            val len = chars.size
            var i = 0
            while (i < len) {
                val c = chars[i]
                if (c == '*') {
                    sb.append("%2A")
                } else if (c == '+') {
                    sb.append("%20")
                } else if (c != '%' || i + 2 >= len || chars[i + 1] != '7' || chars[i + 2] != 'E') {
                    sb.append(c)
                } else {
                    sb.append('~')
                    // Skips the two hex digits of %7E; the ++i below then moves past the last one.
                    i += 2
                }
                ++i
            }
            return sb.toString()
        }
    }

    fun sha256(text: String): String {
        return hash(text, "SHA-256")
    }

    /**
     * Each byte is written as two lowercase hex digits, padded with a leading zero, so SHA-256
     * always yields 64 characters from the text's UTF-8 bytes. If the algorithm name is unknown,
     * the result is instead the decimal String.hashCode of the text, which differs in both length
     * and format.
     */
    fun hash(text: String, method: String): String {
        try {
            val md5 = MessageDigest.getInstance(method)
            md5.update(text.toByteArray())
            val b = md5.digest()
            val sb = StringBuilder()
            for (aB in b) {
                // The mask maps the signed byte onto 0..255, so byte -1 gives "ff" rather than a
                // sign-extended value.
                val h = Integer.toHexString(aB.toInt() and 0xFF)
                if (h.length == 1) {
                    sb.append('0')
                }
                sb.append(h)
            }
            return sb.toString()
        } catch (ex: NoSuchAlgorithmException) {
            val hashCode = text.hashCode()
            return hashCode.toString()
        }
    }

    /**
     * Marks the ad as effectively shown and posts its exposure report.
     */
    fun reportValidExposure(info: AdsDTO?) {
        if (info == null) {
            AdLogger.getLogger().log(
                    3,
                    "ssp_measure",
                    "exposureInvalid --> null == info"
            )
            return
        }
        // Flag 1 marks an effective show. The same object is then posted on the EventBus as the
        // exposure event.
        info.setIsEffectiveShow(1)
        AdLogger.getLogger().log(
                3,
                "ssp_measure",
                "valid exposure --> to server info = $info"
        )

        EventBus.Holder.INSTANCE.post(ExposureEvent(info))
    }

    /**
     * Marks the ad as not effectively shown and posts its exposure report.
     */
    fun reportInvalidExposure(info: AdsDTO?) {
        if (info == null) {
            AdLogger.getLogger().log(
                    3,
                    "ssp_measure",
                    "exposureInvalid --> null == info"
            )
            return
        }
        // Flag 0 marks a non-effective show. Apart from the flag and the log text, this matches
        // reportValidExposure.
        info.setIsEffectiveShow(0)
        AdLogger.getLogger().log(
                3,
                "ssp_measure",
                "invalid exposure --> to server info = $info"
        )

        EventBus.Holder.INSTANCE.post(ExposureEvent(info))
    }

    @JvmStatic
    fun getClipboardManager(context: Context): ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    /**
     * 渐变背景
     */
    @JvmStatic
    fun View.applyGradientBackground(init: DslBuilder.() -> Unit) {
        val builder = DslBuilder(context).apply(init)
        val colors = when {
            // A solid color is given twice because the gradient needs at least two colors, and
            // isReverse flips the stop order.
            builder.backgroundColor != -1 -> intArrayOf(builder.backgroundColor, builder.backgroundColor)
            else -> intArrayOf(builder.gradientStart, builder.gradientEnd)
                    .apply { if (builder.isReverse()) reverse() }
        }

        background = builder.run {
            GradientDrawable(builder.orientation, colors).apply {
                // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. A set cornerRadius rounds all four corners. Otherwise an unreversed
                // builder rounds only the right corners, using the top and bottom radii, and a
                // reversed one rounds only the left corners.
                cornerRadii = when {
                    builder.cornerRadius != -1 -> FloatArray(8) { builder.cornerRadius.toFloat() }

                    !builder.isReverse() -> floatArrayOf(
                        0f, 0f,
                        builder.topRadius.toFloat(), builder.topRadius.toFloat(),
                        builder.bottomRadius.toFloat(), builder.bottomRadius.toFloat(),
                        0f,0f
                    )

                    else -> floatArrayOf(
                        builder.topRadius.toFloat(), builder.topRadius.toFloat(),
                        0f,0f,
                        0f,0f,
                        builder.bottomRadius.toFloat(), builder.bottomRadius.toFloat()
                    )
                }
                // A zero-width stroke draws no border.
                setStroke(0, 0, 0f, 0f)
            }
        }
    }
}

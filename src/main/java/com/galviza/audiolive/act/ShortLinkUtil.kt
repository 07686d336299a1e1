/*
 * Turns a shared short link, such as a chat link typed on the debug screen, into the Uri that an
 * ACTION_VIEW intent opens. Surrounding blanks are dropped.
 */
package com.galviza.audiolive.act

import android.net.Uri

object ShortLinkUtil {
    class ShortLink(val uri: Uri)

    fun parseShortLink(link: String): ShortLink = ShortLink(Uri.parse(link.trim()))
}

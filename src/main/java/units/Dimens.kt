/*
 * Dimension helpers of the Kotlin code: dipToPx is a length in dp turned into pixels for the
 * screen's density.
 */
package units

import android.content.res.Resources

val Int.dipToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

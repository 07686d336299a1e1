/*
 * The Kotlin form of TitleBarUtils.addTitleBarToActivity, with its defaults: the title bar goes
 * into R.id.title_bar, with no title and the back arrow.
 */
package titlebar

import androidx.fragment.app.FragmentActivity

fun addTitleBarToActivity(activity: FragmentActivity) {
    TitleBarUtils.addTitleBarToActivity(activity, 0, null, null, 7)
}

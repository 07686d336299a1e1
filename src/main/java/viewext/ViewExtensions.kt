/*
 * View helpers under the name the room screen calls them by: a background block (the DslBuilder
 * settings of a pill or a gradient) is drawn through CommonUtils.applyGradientBackground.
 */
package viewext

import android.view.View
import app.util8.CommonUtils.applyGradientBackground
import dsl.DslBuilder

object ViewExtensions {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyTouchEffect(view: View, style: Function1<*, *>) {
        view.applyGradientBackground(style as DslBuilder.() -> Unit)
    }
}

/*
 * dp to px for whole numbers, with the system's display density.
 */
package ext

import display.DensityUtils

fun Int.dp(): Int = DensityUtils.dp2px(toFloat())

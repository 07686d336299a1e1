/*
 * dp to px for numbers, with the system's display density.
 */
package dimens

import display.DensityUtils

fun Number.dipToPx(): Int = DensityUtils.dp2px(toFloat())

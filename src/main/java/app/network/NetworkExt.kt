/*
 * Whether the device is on Wi-Fi, for Kotlin callers.
 */
package app.network

import android.content.Context

fun isWifiNetwork(context: Context): Boolean = NetworkUtils.isWifiConnected(context)

/*
 * Reports the device's cellular signal level as a number, or -1 when no level is known. The object
 * is itself a PhoneStateListener: onSignalStrengthsChanged stores each reported level in
 * lastLevel, and getSignalLevel chooses its source by API level. Below 23 it reads the registered
 * cell info, from 23 to 27 it returns the cached lastLevel, and from 28 it asks TelephonyManager
 * directly. On 23 to 27 the result stays -1 until a callback has arrived.
 */
package app.util9

import android.content.Context
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

import com.fentedex.common.BaseApp

import kotlin.jvm.internal.Intrinsics

object SignalStrengthMonitor : PhoneStateListener() {
    @JvmField
    var lastLevel = -1

    fun getSignalLevel(): Int {
        var level = -1
        when {
            // Below API 23 the best level of the registered cells is used
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                val telephonyManager =
                    BaseApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    // Takes the highest level among registered cells, and unknown cell types count
                    // as -1; for example, a registered GSM cell at 2 and LTE cell at 3 give 3. A
                    // null list or no registered cells gives -1, and any exception, such as a
                    // denied permission, leaves level at -1.
                    level = telephonyManager.allCellInfo
                        ?.filter { it.isRegistered }
                        ?.map {
                            when (it) {
                                is CellInfoGsm -> it.cellSignalStrength.level
                                is CellInfoLte -> it.cellSignalStrength.level
                                is CellInfoCdma -> it.cellSignalStrength.level
                                is CellInfoWcdma -> it.cellSignalStrength.level
                                else -> -1
                            }
                        }
                        ?.maxOrNull() ?: -1
                } catch (ex: Exception) {
                }
            }
            // API 23 to 27 rely on the last value reported to this listener
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                level = lastLevel
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val telephonyManager =
                    BaseApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    // A null signalStrength yields -1.
                    level = telephonyManager.signalStrength?.level ?: -1
                } catch (ex: Exception) {
                }
            }
        }
        return level
    }

    /**
     * SignalStrength.level needs API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
        super.onSignalStrengthsChanged(signalStrength)
        var level = -1
        try {
            level = signalStrength?.level ?: -1
        } catch (ex: Exception) {
        }
        // Stored even when it is -1, so a null or failing report clears the earlier value.
        lastLevel = level
        // On 23 to 27 this logs the value just stored, but on other API levels getSignalLevel
        // queries the system again.
        Intrinsics.stringPlus("onSignalStrengthsChanged, currentSignalStrength: ", getSignalLevel())
    }
}

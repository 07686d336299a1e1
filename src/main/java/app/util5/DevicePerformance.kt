/*
 * Computes a device performance score once per process and caches it. The score is the sum of
 * three parts, one each for the OS level, the total RAM and the shorter screen side. Higher values
 * mean a stronger device.
 */
package app.util5

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.galviza.framework.base.FwApp
import kotlin.math.max
import kotlin.math.min

object DevicePerformance {
    // Score built from the OS version, the total RAM and the shorter screen side
    private val levelLazy = lazy {

        val apiScore = let {
            val osVer = Build.VERSION.SDK_INT
            val factor = osVer - 30
            // Anything at or below API 20 scores 0, and the score has no upper cap; for example,
            // SDK 33 gives 3 + 10 = 13.
            val safeFactor = max(factor, -10) + 10
            safeFactor
        }

        val ramScore = let {
            val activityManager = FwApp.appContext.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)

            val t = memInfo.totalMem
            // Whole GiB is rounded down and then 1 is added, so a device reporting about 5.7 GiB
            // counts as 6.
            val memTotal = ((t / 1024 / 1024 / 1024) + 1)
            val lowestRam = 8
            val rate = 1.5
            val memSaved = lowestRam - memTotal
            val bonus = (memSaved * rate).toInt()
            val ramMax = 10
            // Tracing 6 GiB: 8 - 6 = 2, then 2 × 1.5 = 3, so the score is 10 - 3 = 7. RAM above 8
            // makes the bonus negative, so the score exceeds 10.
            val safeBonus = ramMax - min(bonus, ramMax)
            safeBonus
        }

        val screenScore = let {

            val lowestWidth = 860
            val highestWidth = 1100

            // Taking the smaller dimension makes the result the same in portrait and landscape.
            val width = min(FwApp.appContext.resources.displayMetrics.heightPixels,
                    FwApp.appContext.resources.displayMetrics.widthPixels)

             // For example, 1080 px scores 5, 720 px scores 0 and 1440 px scores 10.
             when {
                 width < lowestWidth -> {
                     0
                 }
                 width < highestWidth -> {
                     5
                 }
                 else -> {
                     10
                 }
            }
        }

        val total = 0 + apiScore + ramScore + screenScore
        total
    }

    fun performanceLevel(): Int = levelLazy.value
}

/*
 * The app's one bandwidth meter under the name the players call it: ExoPlayer's shared
 * DefaultBandwidthMeter, whose bitrate estimate every player feeds and reads.
 */
package xf

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

object AppBandwidthMeter {
    @JvmStatic
    fun getInstance(context: Context): DefaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
}

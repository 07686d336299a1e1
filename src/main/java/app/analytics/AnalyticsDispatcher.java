/*
 * Collects the player's analytics events: the last time stamp of each event id, which the flush
 * hands to the listeners.
 */
package app.analytics;

import android.util.SparseArray;

import com.news.player.widget.PlaybackEventListener;

public class AnalyticsDispatcher {
    public final SparseArray<PlaybackEventListener.EventStamp> eventStamps = new SparseArray<>();
}

/*
 * Process-wide store for badge state: a news count for the home avatar plus a per-location map of
 * dot types, filled from server dot data, cleared as locations are viewed, and rendered into
 * TextViews. Acknowledged dot ids are saved per location in news preferences, so a dot whose id
 * matches the saved one is not shown again on a later load. Every change calls all registered
 * listeners directly on the calling thread, and the collections are plain unsynchronized ones.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.util9.PrefsCache;

import com.fentedex.common.data.DynamicDotBaseData;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import ps.g_2;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DynamicDotManager {

    public interface Listener {
        void onChanged();
    }

    public static final DynamicDotManager NULL_INSTANCE = null;
    /**
     * getInstance returns this holder's value; the holder is given Factory.INSTANCE, whose invoke
     * builds the manager.
     */
    public static final Lazy<DynamicDotManager> instanceHolder = g_2.a(LazyThreadSafetyMode.SYNCHRONIZED, DynamicDotManager.Factory.INSTANCE);

    /**
     * Unread-news number for the home avatar, computed in setDynamicDotData; bindDotView shows it
     * only when positive.
     */
    public int newsCount;
    /**
     * Location to dot type; bindDotView checks only whether any value is NEW or RED_DOT, not which
     * location holds it.
     */
    public final HashMap<String, DynamicDotBaseData.DynamicDotType> redDotStatusMap = new HashMap<>();
    public final ArrayList<DynamicDotBaseData> dynamicDotDataList = new ArrayList<>();
    /**
     * Latest dot id received from the server per location; clearDot saves it as that location's
     * acknowledged id.
     */
    public HashMap<String, String> dotIdByLocation = new HashMap<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    private final static String KEY_DYNAMIC_DOT_LOCATION_PREFIX = "dynamic_dot_location_";
    public static DynamicDotManager getInstance() {
        return instanceHolder.getValue();
    }

    public DynamicDotManager(){}

    public void setDotType(String location, @NonNull DynamicDotBaseData.DynamicDotType type) {
        type.name();
        if(redDotStatusMap.containsKey(location)) {
            redDotStatusMap.remove(location);
        }
        redDotStatusMap.put(location, type);
        // Every change fires all listeners, including the call from setDynamicDotData, so a load
        // with new-version data notifies twice.
        notifyListeners();
    }

    public void notifyListeners(){
        if(!listeners.isEmpty()){
            // Listeners must not add or remove listeners inside onChanged: the for-each walks the
            // live list and would throw ConcurrentModificationException.
            for(Listener listener : listeners){
                listener.onChanged();
            }
        }
    }

    public void addListener(@Nullable Listener listener){
        // Null is ignored; a listener added twice is stored twice and called twice per change, and
        // remove drops only one copy.
        if(listener != null) {
            listeners.add(listener);
        }
    }
    public void removeListener(@Nullable Listener listener){
        if(listener != null) {
            listeners.remove(listener);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void clearDot(String location) {
        if (redDotStatusMap.containsKey(location)) {
            redDotStatusMap.remove(location);
        }
        // Only locations seen in server data get an id saved; a null id is saved as an empty
        // string.
        if (dotIdByLocation.containsKey(location)) {
            PrefsCache.getNewsPrefs().edit().putString(KEY_DYNAMIC_DOT_LOCATION_PREFIX + location, dotIdByLocation.get(location) == null ? "" : dotIdByLocation.get(location)).apply();
        }
        notifyListeners();
    }


    public void setDynamicDotData(@NonNull List<? extends DynamicDotBaseData> datas) {
        // The list is replaced wholesale, but redDotStatusMap is not reset, so entries from
        // earlier loads or setDotType remain until cleared.
        dynamicDotDataList.clear();
        dynamicDotDataList.addAll(datas);
        dynamicDotDataList.toString();
        for(DynamicDotBaseData dotData: datas) {
            String location = dotData.getLocation();
            String dotId = dotData.getDotId();
            if ( "homePageAvatar".equals(location)) {
                int number = dotData.getNumber();
                String lastPostTime = dotData.getLastPostTime();
                // For the avatar, when the last post time matches the stored one, the count saved
                // under update_request_number_last is subtracted: server 8 with stored 5 gives
                // newsCount 3, a different time gives 8. A result below 1 is never shown as a
                // number.
                if(number > 0) {
                    long lastNewsCount = (long)PrefsCache.getNewsPrefs().getInt("update_request_number_last", 0);
                    String lastLatestNewsTime = PrefsCache.getNewsPrefs().getString("last_post_time", "-1");
                    PrefsCache.getNewsPrefs().edit().putInt("update_request_number", number).apply();
                    if (TextUtils.equals(lastPostTime, lastLatestNewsTime)) {
                        number -= (int)lastNewsCount;
                    }
                } else {
                    number = 0;
                }
                newsCount = number;
            } else {
                // history entries are skipped entirely: no id recorded and no dot set.
                if("history".equals(location)) {
                    continue;
                }
                dotIdByLocation.put(location, dotId);
                String locDotId = PrefsCache.getNewsPrefs().getString(KEY_DYNAMIC_DOT_LOCATION_PREFIX + location, "");
                // A dot is set only when the server id differs from the saved one; with nothing
                // saved, the empty default differs from any non-empty id.
                if (!(dotId == null ? "" : dotId).equals(locDotId)) {
                    redDotStatusMap.put(location, dotData.getDotType());
                }
            }
        }
        // Any stored new-version data marks the setting location with a red dot on every load.
        if(PrefsCache.getJsonConfigPrefs().getString("new_version_data", null) != null) {
            setDotType("setting", DynamicDotBaseData.DynamicDotType.RED_DOT);
        }
        notifyListeners();

    }

    /**
     * Picks one badge by priority: the number when allowed and positive, then NEW anywhere in the
     * map, then RED_DOT, else hides the view; returns the type shown. 999 displays as 999, 1000 or
     * more as 999+.
     */
    public DynamicDotBaseData.DynamicDotType bindDotView(TextView textView, boolean canShowNumber) {
        Boolean showNumber = canShowNumber;
        String num = "RedNewBubbleUtils number: " + newsCount;
        String redDotStatus = "RedNewBubbleUtils redDotStatusHash: " + redDotStatusMap;
        if(showNumber && newsCount > 0) {
            textView.setBackground(ResourcesCompat.getDrawable(textView.getContext().getResources(), R.drawable.bg_message_number_cell, null));
            textView.setText(newsCount >= 1000 ? "999+" : String.valueOf(newsCount));
            textView.setVisibility(View.VISIBLE);
            return DynamicDotBaseData.DynamicDotType.NUMBER;
        }
        if(redDotStatusMap.containsValue(DynamicDotBaseData.DynamicDotType.NEW)) {
            textView.setBackground(ResourcesCompat.getDrawable(textView.getContext().getResources(), R.drawable.bg_message_number_cell, null));
            textView.setText(textView.getContext().getString(R.string.new_upper));
            textView.setVisibility(View.VISIBLE);
            return DynamicDotBaseData.DynamicDotType.NEW;
        }

        if(redDotStatusMap.containsValue(DynamicDotBaseData.DynamicDotType.RED_DOT)) {
            textView.setBackground(ResourcesCompat.getDrawable(textView.getContext().getResources(), R.drawable.shape_red_point_with_stroke, null));
            textView.setText("");
            textView.setVisibility(View.VISIBLE);
            return DynamicDotBaseData.DynamicDotType.RED_DOT;
        }
            textView.setVisibility(View.GONE);
        return DynamicDotBaseData.DynamicDotType.NONE;

    }

    /**
     * invoke returns a fresh DynamicDotManager on every call; the shared INSTANCE is what
     * instanceHolder is given.
     */
    public static final class Factory extends Lambda implements Function0 {
        public static final DynamicDotManager.Factory INSTANCE = new DynamicDotManager.Factory();

        public Factory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new DynamicDotManager();
        }
    }
}

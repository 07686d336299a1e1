/*
 * Gson type token letting CommonConfigObserver parse main tab config JSON as a MainTabConfig list.
 */
package app.config3;

import com.fentedex.news.data.MainTabConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MainTabConfigType extends TypeToken<List<MainTabConfig>> {
    public MainTabConfigType(CommonConfigObserver observer) {
    }
}

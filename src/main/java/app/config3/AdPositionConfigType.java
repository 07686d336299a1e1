/*
 * Gson type token letting CommonConfigObserver parse ad position config JSON as an
 * AdPositionConfigItem list.
 */
package app.config3;

import com.fentedex.common.data.AdPositionConfigItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AdPositionConfigType extends TypeToken<List<AdPositionConfigItem>> {
    public AdPositionConfigType(CommonConfigObserver observer) {
    }
}

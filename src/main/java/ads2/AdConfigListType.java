/*
 * Subclassing TypeToken keeps the generic list type for Gson despite erasure.
 */
package ads2;

import com.fentedex.common.data.AdPositionConfigItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdConfigListType extends TypeToken<List<? extends AdPositionConfigItem>> {
    public AdConfigListType() {
    }
}

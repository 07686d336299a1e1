/*
 * Gson TypeToken capturing List<AdPositionConfigItem>; its RefreshNativeAdWorker argument is
 * accepted but never stored or used.
 */
package ads2;

import com.fentedex.common.data.AdPositionConfigItem;
import com.google.gson.reflect.TypeToken;
import com.galviza.ad.RefreshNativeAdWorker;

import java.util.List;

public class AdPositionListType extends TypeToken<List<AdPositionConfigItem>> {
    public AdPositionListType(RefreshNativeAdWorker refreshNativeAdWorker) {
    }
}

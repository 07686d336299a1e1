/*
 * Gives the Me tab the Gson type of its cached dynamic dot list, a List of DynamicDotBaseData.
 */
package app.home.listeners;

import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.news.fragment.MeMainTabFragment;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DynamicDataObserver extends TypeToken<List<DynamicDotBaseData>> {

    public final MeMainTabFragment fragment;
    public final Type type = getType();

    public DynamicDataObserver(MeMainTabFragment fragment) {
        this.fragment = fragment;
    }
}

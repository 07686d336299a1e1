/*
 * List item data carrying a list of ads, reporting type -3.
 */
package app.callbacks;

import com.fentedex.news.data.Ads;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class AdsListData extends BaseData {
    public List<Ads> ads;

    @Override
    public int getType() {
        return -3;
    }

}

/*
 * A list item that carries follow labels and reports view type -7.
 */
package app.callbacks;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class FollowLabelListData extends BaseData {

    public List<FollowLabelData> followLabels;

    @Override
    public int getType() {
        return -7;
    }
}

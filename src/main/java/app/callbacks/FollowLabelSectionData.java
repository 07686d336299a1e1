/*
 * A list item that carries follow labels as a section and reports view type -5001.
 */
package app.callbacks;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class FollowLabelSectionData extends BaseData {

    public List<FollowLabelData> followLabels;

    @Override
    public int getType() {
        return -5001;
    }
}

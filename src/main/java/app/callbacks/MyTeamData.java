/*
 * Data item wrapping a list of follow labels, reported under type -5000, whose equality and hash
 * depend only on that list.
 */
package app.callbacks;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class MyTeamData extends BaseData {

    public List<FollowLabelData> labels;

    @Override
    public boolean equals(Object obj) {
        // The exact class comparison means an instance of a subclass is never equal, and two null
        // lists count as equal.
        if (obj == null || MyTeamData.class != obj.getClass())
            return false;

        MyTeamData that = (MyTeamData) obj;
        return labels != null ? labels.equals(that.labels) : that.labels == null;
    }

    @Override
    public int hashCode() {
        return labels != null ? labels.hashCode() : 0;
    }

    @Override
    public int getType() {
        return -5000;
    }
}

/*
 * Event holding a FollowLabelData and a followed flag, both public and mutable after construction.
 */
package app.event;

import com.fentedex.common.data.FollowLabelData;

public class FollowLabelEvent extends MessageBuilder {
    public FollowLabelData followLabelData;
    public boolean followed;

    /**
     * 标签实体
     *
     * @param followLabelData 标签实体
     */
    public FollowLabelEvent(FollowLabelData followLabelData) {
        // With this constructor, followed keeps its default value of false.
        this.followLabelData = followLabelData;
    }

    /**
     * @param followLabelData 标签实体
     */
    public FollowLabelEvent(boolean followed, FollowLabelData followLabelData){
        // The flag comes first and the label second, the reverse of the field order.
        this.followLabelData = followLabelData;
        this.followed = followed;
    }

}

/*
 * A mutable list item that pairs a special topic id with a SpecialTopicGroup. getType gives
 * BaseData consumers a fixed type value for it.
 */
package com.fentedex.news.specialtopic.data;

import com.fentedex.news.data.BaseData;

public class ReadMoreData extends BaseData {

    private SpecialTopicGroup group;
    private String specialTopicId;

    public ReadMoreData(String specialTopicId, SpecialTopicGroup group) {
        this.specialTopicId = specialTopicId;
        this.group = group;
    }

    public SpecialTopicGroup getGroup() {
        return group;
    }

    public String getSpecialTopicId() {
        return specialTopicId;
    }

    public void setGroup(SpecialTopicGroup group) {
        this.group = group;
    }

    public void setSpecialTopicId(String specialTopicId) {
        this.specialTopicId = specialTopicId;
    }

    /**
     * Always returns -17, whatever values the fields hold.
     */
    @Override
    public int getType() {
        return -17;
    }
}

/*
 * A special topic's page of sections, as contentQuery/specialCoverage/list gives it.
 */
package com.fentedex.news.specialtopic.data;

import java.util.List;

public class SpecialTopicGroupData {
    public List<SpecialTopicGroup> subtitles;
}

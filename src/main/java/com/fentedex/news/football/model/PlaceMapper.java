/*
 * The post screen's name for ItemMapper's place mapping: turns a nearby place into a Location.
 */
package com.fentedex.news.football.model;

import com.news.publication.ui.BasePostFragment;

public class PlaceMapper extends ItemMapper {

    public PlaceMapper(BasePostFragment fragment) {
        super(fragment);
    }
}

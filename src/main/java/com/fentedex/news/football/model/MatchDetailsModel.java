/*
 * The model of the match details screen. The presenter requests the match itself, so the model
 * holds nothing.
 */
package com.fentedex.news.football.model;

import com.fentedex.common.mvpbase.BaseModel;

public class MatchDetailsModel implements BaseModel {
}

/*
 * Model side of the vote detail contract. The vote presenter asks the service for the vote
 * itself, so the model declares nothing beyond BaseModel.
 */
package com.fentedex.news.vote.contract;

import com.fentedex.common.mvpbase.BaseModel;

public interface VoteContract$Model extends BaseModel {
}

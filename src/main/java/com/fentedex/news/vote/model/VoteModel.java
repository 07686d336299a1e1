/*
 * The vote detail screen's model, which BaseActivity builds beside VotePresenter.
 */
package com.fentedex.news.vote.model;

import com.fentedex.news.vote.contract.VoteContract$Model;

public class VoteModel implements VoteContract$Model {
}

/*
 * Maps stream values for the user picker, and the mode fixed at construction chooses the branch.
 * Mode 0 pairs a UserSearch result with the localized recent-users heading. Any other mode treats
 * the value as a keyword, stores it on the activity and returns a nickname search that falls back
 * to FollowLabelMapper.instance6 on error, so a failed search does not end the stream.
 */
package app.group;

import android.app.Activity;

import com.fentedex.news.activity.FollowLabelMapper;
import com.news.publication.data.UserSearch;
import com.news.publication.net.ApiService;
import com.news.publication.ui.SelectUserActivity;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import io.reactivex.functions.Function;
import core.LiveVersionInfo;

public final class UserSearchMapper implements Function<Object, Object> {
	public final int mode;
	public final SelectUserActivity activity;
	
	@Override
	public final Object apply(Object p1) {
		switch(mode) {
			case 0:
				{
					Activity activity = this.activity;
					UserSearch search = (UserSearch)p1;
					return new LiveVersionInfo<>(activity.getString(R.string.post_user_group_recently), search);
				}
			default:
				{
					String keyword = (String)p1;
					this.activity.keyword = keyword;
					return ApiFactory.create(ApiService.class).searchNickname(keyword).onErrorReturn(FollowLabelMapper.instance6);
				}
		}
	}
	
	public UserSearchMapper(SelectUserActivity activity, int n) {
		this.mode = n;
		this.activity = activity;
	}
}

/*
 * Provides one AccountStateListener that serves five callers. Each constructor records its target
 * and a fixed mode from 0 to 4, and onAccountStateChanged switches on that mode to run the
 * matching follow-up after the account state changes. The modes accept an ambassador invite, sync
 * team follows, open a podcast link, start a chat, or save a post draft.
 */
package t1;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.dialog.AmbassadorDialog;
import com.fentedex.news.football.activity.FollowTeamsHandler;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.football.activity.UnfollowTeamsBiConsumer;
import com.fentedex.news.listening.adapter.hodler.PodcastAudioViewHolder;
import com.fentedex.news.user.UserProfileFragment;
import com.news.publication.ui.BasePostFragment;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.internal.Intrinsics;

import app.util9.SchedulerTransformer;
import app.util9.ThreadPools;

import account2.AccountStateListener;

import app.callback3.MappingFunction;
import app.callback3.ResponseMapper2;
import app.callback3.RxMapper;
import app.callback3.TransformMapper;

public final class AccountCallback implements AccountStateListener {
  /**
   * Chooses the branch in onAccountStateChanged and is fixed by whichever constructor ran, so it
   * always agrees with the runtime type of target.
   */
  public final int mode;
  public final Object target;

  public AccountCallback(AmbassadorDialog ambassadorDialog) {
    this.mode = 0;
    this.target = ambassadorDialog;
  }

  public AccountCallback(SelectTeamActivity selectTeamActivity) {
    this.mode = 1;
    this.target = selectTeamActivity;
  }

  public AccountCallback(PodcastAudioViewHolder holder) {
    this.mode = 2;
    this.target = holder;
  }

  public AccountCallback(UserProfileFragment userProfileFragment) {
    this.mode = 3;
    this.target = userProfileFragment;
  }

  public AccountCallback(BasePostFragment basePostFragment) {
    this.mode = 4;
    this.target = basePostFragment;
  }

  /**
   * Modes 0 to 2 act only when account is non-null, mode 3 acts either way, and the default branch
   * passes both arguments on. Only that branch uses flag.
   */
  @Override
  public final void onAccountStateChanged(Account account, boolean flag) {
    switch (mode) {
      case 0: {
        AmbassadorDialog ambassadorDialog = (AmbassadorDialog) this.target;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        if (account != null) {
          ambassadorDialog.acceptInvite();
          break;
        }
        break;
      }
      case 1: {
        SelectTeamActivity selectTeamActivity = (SelectTeamActivity) this.target;
        int defaultValue = SelectTeamActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(selectTeamActivity, "");
        if (account != null) {
          // Set to 2 to match the two pipelines started below.
          selectTeamActivity.pendingCount.set(2);
          // Takes the filtered teams that pass the handler's check, with duplicate follow ids
          // removed, maps each to JSON, and hands the list to the unfollow consumer.
          Observable selectedTeams = Observable.fromIterable(selectTeamActivity.filteredTeams).filter(new FollowTeamsHandler(selectTeamActivity, 0)).distinct(ResponseMapper2.TEAM_FOLLOW_ID);
          ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
          ObservableTransformer transformer = SchedulerTransformer.transformer;
          selectedTeams.compose(transformer).map(MappingFunction.TEAM_TO_JSON_MAPPER).toList().subscribe(new UnfollowTeamsBiConsumer(selectTeamActivity, 0));
          // The second pipeline does the same for the followed teams without the extra filter and
          // passes its list to the follow handler.
          Observable.fromIterable(selectTeamActivity.followedTeams).distinct(RxMapper.teamFollowId).compose(transformer).map(TransformMapper.teamJson).toList().subscribe(new FollowTeamsHandler(selectTeamActivity, 1));
          break;
        }
        break;
      }
      case 2: {
        PodcastAudioViewHolder holder = (PodcastAudioViewHolder) this.target;
        int viewType = PodcastAudioViewHolder.VIEW_TYPE;
        Objects.requireNonNull(holder);
        if (account != null) {
          AudioVO audio = holder.audio;
          if (audio != null) {
            try {
              String str = audio.audioUrl;
              if (!TextUtils.isEmpty(str)) {
                // Removes every ".opus" in the URL, so "a/b.opus" becomes "a/b", and opens the
                // result as an HTML view.
                String replace = str.replace(".opus", "");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(replace), "text/html");
                holder.activity.startActivity(intent);
              }
            } catch (Exception e) {
              e.printStackTrace();
              break;
            }
          }
        }
        break;
      }
      case 3: {
        UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
        // Uses the nickname and avatar when profile data has loaded; otherwise the chat opens with
        // only the user id.
        if (userProfileFragment.accountInfo != null) {
          AccountInfo accountInfo = userProfileFragment.accountInfo;
          ChatActivity.start(userProfileFragment.getContext(),
              new UserInfo(userProfileFragment.userId, accountInfo.nickname, accountInfo.avatar), "other_profile");
        } else {
          ChatActivity.start(userProfileFragment.getContext(), new UserInfo(userProfileFragment.userId), "other_profile");
        }
        break;
      }
      // Every mode other than 0 to 3 goes here, and only the BasePostFragment constructor sets
      // such a mode (4).
      default:
        BasePostFragment.saveDraftAndExit((BasePostFragment) this.target, account, flag);
        break;
    }
  }
}

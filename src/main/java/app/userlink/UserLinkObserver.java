/*
 * Reacts to two kinds of observed value for a UserLinkFragment, and kind decides which one every
 * onChanged call handles. A count is forwarded to the room member view model's speakerCountLive,
 * the online tab's count. A search keyword either marks the search as empty or stores the
 * keyword, shows the loading state and reloads the list adapter.
 */
package app.userlink;

import androidx.lifecycle.Observer;

import com.melnorix.user.ui.setting.UserLinkFragment;
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel;

import app.loadstate.LoadingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class UserLinkObserver implements Observer {
    /**
     * 0 selects the count branch, and any other value selects the keyword branch.
     */
    public final int kind;

    public UserLinkObserver(UserLinkFragment userLinkFragment, int kind) {
        this.kind = kind;
        this.fragment = userLinkFragment;
    }

    public final UserLinkFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                UserLinkFragment fragment = this.fragment;
                // An observer built with kind 0 must only receive Integer values, or this cast
                // throws ClassCastException.
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getRoomMemberViewModel().speakerCountLive.setValue(count);
                return;
            }
            default: {
                UserLinkFragment fragment = this.fragment;
                String keyword = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty keyword only raises keywordEmpty, so the list view model keeps
                // its previous keyword and nothing reloads.
                if (keyword == null || keyword.length() == 0) {
                    fragment.setKeywordEmpty(true);
                } else {
                    fragment.setKeywordEmpty(false);
                    // The keyword is stored and the loading state shown before the refresh, so the
                    // reload starts with the new keyword already in place.
                    fragment.getUserLinkViewModel().setSearchKeyword(keyword);
                    fragment.showCallBack(LoadingCallback.class);
                    fragment.getAdapter().refresh();
                }
                return;
            }
        }
    }
}

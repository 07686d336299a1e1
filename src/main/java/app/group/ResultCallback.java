/*
 * Serves as the item click listener for several picker lists; the constructor used decides both
 * the type code and the kind of target. The post text screen applies a chosen background directly.
 * The location, tribe and user pickers write the clicked item into their launching intent under
 * "RESULT", set RESULT_OK and close. The user picker also saves the choice to its search history
 * before finishing.
 */
package app.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import android.util.Pair;
import com.fentedex.common.data.Location;
import com.fentedex.common.data.TribesBean;
import com.news.publication.adapter.BaseSimpleAdapter;
import com.news.publication.data.Background;
import com.news.publication.data.UserSearch;
import com.news.publication.ui.PostTextFragment;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.SelectTribeActivity;
import com.news.publication.ui.SelectUserActivity;
import com.news.publication.widget.AutoSizeEditLayout;
import com.galviza.britenex.R;

public final class ResultCallback implements BaseSimpleAdapter.OnItemClickListener {

    /**
     * Set only by the constructors: 0 for PostTextFragment, 1 for SelectLocationActivity, 2 for
     * SelectTribeActivity and 3 for SelectUserActivity.
     */
    public final int type;

    /**
     * Held as Object so that one field serves all four targets. The casts in onItemClick rely on
     * type matching the constructor that was used.
     */
    public final Object target;

    public ResultCallback(PostTextFragment target) {
        this.type = 0;
        this.target = target;
    }

    public ResultCallback(SelectLocationActivity target) {
        this.type = 1;
        this.target = target;
    }

    public ResultCallback(SelectTribeActivity target) {
        this.type = 2;
        this.target = target;
    }

    public ResultCallback(SelectUserActivity target) {
        this.type = 3;
        this.target = target;
    }

    @Override
    public void onItemClick(Object item) {
        switch (this.type) {
            case 0:
                PostTextFragment fragment = (PostTextFragment) this.target;
                Background it = (Background) item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A background with a null url clears the current one; any other background is
                // handed to autoSizeEditLayout through setBg.
                if (it.url == null) {
                    fragment.clearBackground(null);
                } else {
                    AutoSizeEditLayout editLayout = (AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout);
                    editLayout.setBg(it);
                }
                break;

            case 1:
                Location location = (Location) item;
                SelectLocationActivity locActivity = (SelectLocationActivity) this.target;
                Intrinsics.checkNotNullParameter(locActivity, "this$0");
                // The result is the activity's own starting intent, so any extras it was started
                // with go back along with "RESULT".
                Intent intent = locActivity.getIntent();
                intent.putExtra("RESULT", location);
                locActivity.setResult(Activity.RESULT_OK, intent);
                locActivity.finish();
                break;

            case 2:
                TribesBean tribesBean = (TribesBean) item;
                SelectTribeActivity tribeActivity = (SelectTribeActivity) this.target;
                SelectTribeActivity.Companion companion2 = SelectTribeActivity.companion;
                Intent tribeIntent = tribeActivity.getIntent();
                tribeIntent.putExtra("RESULT", tribesBean);
                tribeActivity.setResult(Activity.RESULT_OK, tribeIntent);
                tribeActivity.finish();
                break;

            case 3:
                Pair pair = (Pair) item;
                SelectUserActivity userActivity = (SelectUserActivity) this.target;
                Intrinsics.checkNotNullParameter(userActivity, "this$0");
                Intent resultIntent = userActivity.getIntent();
                // The pair's second element is both the returned Parcelable and the UserSearch
                // saved to history, so it must be both types. setResult with -1 is RESULT_OK.
                resultIntent.putExtra("RESULT", (Parcelable) pair.second);
                userActivity.setResult(-1, resultIntent);
                Object second = pair.second;
                // A null second element throws here, after the result is already set, and the
                // history update and finish are then skipped.
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                userActivity.addToSearchHistory((UserSearch) second);
                userActivity.finish();
        }
    }
}

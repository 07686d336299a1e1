/*
 * One click listener serves two picker screens: the constructor used fixes a type code and the
 * target activity, and onItemClick switches on that code to cast both the target and the clicked
 * item. Either branch hands the choice back through the activity's own launch Intent and then
 * closes the screen.
 */
package app.group;

import android.content.Intent;
import android.os.Parcelable;

import com.news.publication.adapter.BaseSimpleAdapter;
import com.news.publication.data.UserSearch;
import com.news.publication.ui.SelectTribeActivity;
import com.news.publication.ui.SelectUserActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the clicked item as the activity result: 0 for a picked tribe, 1 for a picked user.
 */
public final class ActivityResultHandler implements BaseSimpleAdapter.OnItemClickListener {
    /**
     * Set only by the constructors, so it is always 0 or 1; the switch sends every value other
     * than 0 to the user branch.
     */
    public final int type;
    public final Object target;

    public ActivityResultHandler(SelectTribeActivity selectTribeActivity) {
        this.type = 0;
        this.target = selectTribeActivity;
    }

    public ActivityResultHandler(SelectUserActivity selectUserActivity) {
        this.type = 1;
        this.target = selectUserActivity;
    }

    @Override
    public final void onItemClick(Object obj) {
        switch (this.type) {
            case 0:
                SelectTribeActivity selectTribeActivity = (SelectTribeActivity) this.target;
                ps.j_2 it = (ps.j_2) obj;
                SelectTribeActivity.Companion companion = SelectTribeActivity.companion;
                Intrinsics.checkNotNullParameter(selectTribeActivity, "this$0");
                Intent intent = selectTribeActivity.getIntent();
                // The RESULT extra carries field b of the clicked item, cast to Parcelable so it
                // can travel in the Intent.
                intent.putExtra("RESULT", (Parcelable) it.b);
                // -1 is Activity.RESULT_OK, so the caller receives the pick as a successful
                // result.
                selectTribeActivity.setResult(-1, intent);
                selectTribeActivity.finish();
                return;
            default:
                SelectUserActivity selectUserActivity = (SelectUserActivity) this.target;
                UserSearch userSearch = (UserSearch) obj;
                int i = SelectUserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectUserActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(userSearch, "it");
                // Only the user branch records the pick in search history before returning it.
                selectUserActivity.addToSearchHistory(userSearch);
                Intent intent2 = selectUserActivity.getIntent();
                intent2.putExtra("RESULT", userSearch);
                selectUserActivity.setResult(-1, intent2);
                selectUserActivity.finish();
                return;
        }
    }
}

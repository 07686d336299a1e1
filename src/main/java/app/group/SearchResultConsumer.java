/*
 * Consumes values for the location search screen, with kind choosing the role. Kind 0 receives the
 * search query text, and any other kind receives a chosen Location. A chosen location is returned
 * to the caller as the RESULT extra with RESULT_OK, and then the activity closes.
 */
package app.group;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.Location;
import com.news.publication.ui.SelectLocationActivity;
import com.galviza.britenex.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SelectLocationActivity activity;

    public SearchResultConsumer(SelectLocationActivity selectLocationActivity, int kind) {
        this.kind = kind;
        this.activity = selectLocationActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SelectLocationActivity selectLocationActivity = this.activity;
                String str = (String) obj;
                int stable = SelectLocationActivity.$stable;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                // A null or empty query hides both the result list and the no-match message. A
                // non-empty query changes nothing here.
                if (TextUtils.isEmpty(str)) {
                    ((RecyclerView) selectLocationActivity.findCachedView(R.id.search_list)).setVisibility(8);
                    ((TextView) selectLocationActivity.findCachedView(R.id.no_matched_result)).setVisibility(8);
                    return;
                }
                return;
            default:
                SelectLocationActivity selectLocationActivity2 = this.activity;
                Location location = (Location) obj;
                int stable2 = SelectLocationActivity.$stable;
                Intrinsics.checkNotNullParameter(selectLocationActivity2, "this$0");
                // The activity's launching intent is reused as the result carrier, so any extras
                // it arrived with go back along with RESULT.
                Intent intent = selectLocationActivity2.getIntent();
                intent.putExtra("RESULT", location);
                // -1 is Activity.RESULT_OK, and the result reaches the caller once finish runs.
                selectLocationActivity2.setResult(-1, intent);
                selectLocationActivity2.finish();
                return;
        }
    }
}

/*
 * Rebuilds the presenter's followed-team data from a loaded label list and notifies the presenter.
 */
package app.callback3;

import com.fentedex.common.data.FollowLabelData;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MyTeamData;

/**
 * Callback for loading followed labels; puts an "add" entry in front of them.
 */
public class LabelListCallback implements DataCallback {
    public final FootballPresenter presenter;

    public LabelListCallback(FootballPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetData(Object obj) {
        List list = (List) obj;
        // A null result leaves myTeamData and the view untouched. Otherwise a fresh object
        // replaces myTeamData, so old labels never mix with new ones.
        if (list != null) {
            presenter.myTeamData = new MyTeamData();
            ArrayList arrayList = new ArrayList();
            FollowLabelData followLabelData = new FollowLabelData();
            followLabelData.id = "add_icon";
            // The add_icon entry sits at index 0 and real labels start at index 1, so three loaded
            // labels give four entries.
            arrayList.add(followLabelData);
            arrayList.addAll(list);
            FootballPresenter footballPresenter = presenter;
            footballPresenter.myTeamData.labels = arrayList;
            footballPresenter.notifyDataChange();
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }
}

/*
 * Reacts to the deleteTribe reply. On a confirmed deletion it publishes the content id on the app
 * EventBus, shows a long confirmation toast and closes the More popup, and on a refused deletion
 * it shows the server's message instead.
 */
package moredialog;

import android.text.TextUtils;
import android.widget.Toast;

import app.payload.ChannelIdPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.detailmore.MoreDialogFragment;
import com.galviza.britenex.R;

import app.ui.CustomToast;

import app.util9.EventBus;

import mr.v_2;

import or.c_2;

public class DeleteTribeCallback implements v_2 {

    public final MoreDialogFragment fragment;

    public DeleteTribeCallback(MoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(c_2 disposable) {

    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        // Any bizCode other than 10000, and any error, produce no toast and leave the popup open.
        if (response.bizCode == 10000) {
            if ((Boolean) response.data) {
                EventBus eventBus = EventBus.Holder.INSTANCE;
                // The ChannelIdPayload carries contentId, so subscribers of the EventBus subject
                // learn which item was deleted.
                ChannelIdPayload payload = new ChannelIdPayload(fragment.contentId);
                eventBus.subject.onNext(payload);
                int defaultFlag = App.defaultFlag;
                CustomToast.showNormalToast(BaseApp.getAppContext2(), BaseApp.getAppContext2().getString(R.string.tribe_delete), Toast.LENGTH_LONG).show();
                fragment.closeFeedbackPopup();
            } else {
                int defaultFlag = App.defaultFlag;
                // A null or empty server message falls back to the delete_failed string, so this
                // branch always shows some text.
                CustomToast.showNormalToast(BaseApp.getAppContext2(), TextUtils.isEmpty(response.message) ? BaseApp.getAppContext2().getString(R.string.delete_failed) : response.message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

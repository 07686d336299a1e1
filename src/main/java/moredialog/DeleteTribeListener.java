/*
 * Confirm handler that issues the deleteTribe API call with the fragment's contentId and
 * tribeInfo.id and routes the reply to DeleteTribeCallback. Cancelling sends nothing.
 */
package moredialog;

import com.fentedex.common.network.ApiService;
import com.fentedex.news.detailmore.MoreDialogFragment;
import com.fentedex.news.widget.ConfirmDialog;

import app.dispatch.ApiFactory;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public class DeleteTribeListener implements ConfirmDialog.ConfirmDialogListener{
    public final MoreDialogFragment fragment;

    public DeleteTribeListener(MoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        MoreDialogFragment fragment = this.fragment;
        int defaultFlag = MoreDialogFragment.DEFAULT_FLAG;
        Observable observable = ApiFactory.getService(ApiService.class).deleteTribe(fragment.contentId, fragment.tribeInfo.id);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // The shared ResponseTransformer is applied before subscribing, so DeleteTribeCallback
        // only sees the transformed stream.
        observable.compose(ResponseTransformer.transformer).subscribe(new DeleteTribeCallback(fragment));
    }

    @Override
    public void onCancel() {

    }
}

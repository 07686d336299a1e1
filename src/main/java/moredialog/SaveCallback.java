/*
 * Applies the outcome of a save or unsave request to a MoreDialogFragment. On success it flips
 * isSaved, adds or drops the content id in FavoriteManager, and refreshes the checkbox, the hint
 * and the title. It then shows either a one-time FirstSaveActivity or a toast, and closes the
 * popup after 600 ms. On failure it shows a failure toast and closes the popup at once.
 */
package moredialog;

import android.content.Intent;
import android.widget.Toast;

import com.fentedex.common.BaseApp;
import com.fentedex.news.detailmore.FirstSaveActivity;
import com.fentedex.news.detailmore.MoreDialogFragment;
import com.galviza.britenex.R;

import app.favorite.FavoriteManager;
import app.favorite.ListenerHelper;
import app.favorite.ResultListener;

import app.ui.CustomToast;

import app.util9.PreferenceStoreImpl;

public class SaveCallback implements ResultListener {

    public final MoreDialogFragment fragment;

    public SaveCallback(MoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The success that carries a result is forwarded to ListenerHelper.notifyListener with
        // this callback and does not run the UI update below.
        ListenerHelper.notifyListener(this, result);
    }

    @Override
    public void onSuccess() {
        MoreDialogFragment fragment = this.fragment;
        // isSaved is toggled first, so every later step reads the new state.
        fragment.isSaved = !fragment.isSaved;
        if (fragment.isSaved) {
            FavoriteManager manager = FavoriteManager.getInstance();
            // contentType is compared as a string: for example contentType 2 becomes "2" and goes
            // to newsIds, while 1 goes to otherIds.
            String type = String.valueOf(fragment.contentType);
            String id = fragment.contentId;
            // Types "0" and "2" are kept in the news list, everything else in the other list
            if (!"0".equals(type) && !"2".equals(type)) {
                manager.secondaryFavoriteIds.add(id);
                manager.broadcastFavoriteList();
            } else {
                manager.favoriteIds.add(id);
                manager.broadcastFavoriteList();
            }
        } else {
            // Unsaving mirrors the branch above with remove and uses the same type split, so the
            // id leaves the same list it was added to.
            FavoriteManager manager = FavoriteManager.getInstance();
            String type = String.valueOf(fragment.contentType);
            String id = fragment.contentId;
            if (!"0".equals(type) && !"2".equals(type)) {
                manager.secondaryFavoriteIds.remove(id);
                manager.broadcastFavoriteList();
            } else {
                manager.favoriteIds.remove(id);
                manager.broadcastFavoriteList();
            }
        }
        fragment.savedCheck.setChecked(fragment.isSaved);
        if (fragment.isSaved) {
            // When saved, the hint offers removal and the toast title reads saved; when unsaved,
            // the hint offers saving and the title reads removed.
            fragment.savedHint.setText(fragment.saveLaterLayout.getResources().getString(R.string.remove_from_saved));
            fragment.title = fragment.saveLaterLayout.getResources().getString(R.string.saved);
        } else {
            fragment.savedHint.setText(fragment.saveLaterLayout.getResources().getString(R.string.save_for_later));
            fragment.title = fragment.saveLaterLayout.getResources().getString(R.string.removed);
        }
        // firstSaved defaults to true, so the first save opens FirstSaveActivity instead of a
        // toast; the flag is then cleared even when no activity was attached, so later saves get
        // the toast.
        if (((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("firstSaved", true) && fragment.isSaved) {
            if (fragment.getActivity() != null) {
                fragment.startActivity(new Intent(fragment.getActivity(), FirstSaveActivity.class));
                fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("firstSaved", false);
        } else if (fragment.getActivity() != null) {
            // Unsaving always takes this branch, even before any first save.
            CustomToast.showNormalToast(fragment.getActivity(), fragment.title, Toast.LENGTH_SHORT).show();
        }
        // The close runs on saveLaterLayout 600 ms later, so the updated checkbox stays visible
        // until the popup goes.
        fragment.saveLaterLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MoreDialogFragment fragment = SaveCallback.this.fragment;
                int defaultFlag = MoreDialogFragment.DEFAULT_FLAG;
                fragment.closeFeedbackPopup();
            }
        }, 600L);
    }

    @Override
    public void onFailed() {
        // The toast needs an attached activity, but the popup is closed either way.
        if (this.fragment.getActivity() != null) {
            CustomToast.showCustomToast(this.fragment.getActivity(), this.fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show();
        }
        MoreDialogFragment fragment = this.fragment;
        int defaultFlag = MoreDialogFragment.DEFAULT_FLAG;
        fragment.closeFeedbackPopup();
    }

}

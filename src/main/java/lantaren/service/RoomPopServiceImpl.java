/*
 * Routed service that shows the mini user card and the share dialog on a FragmentManager supplied
 * by the caller. User card details travel in the fragment arguments as a parcelable ExtraInfo
 * under the extraInfo key. The share dialog gets its info through newInstance and reports back
 * through a dismiss listener.
 */
package lantaren.service;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@Route(path = "/LantaRen/RoomPopService")
public final class RoomPopServiceImpl implements RoomPopService {

    @Override
    public void showUserCard(final String userId, String nickname, String avatar, FragmentManager childFragmentManager) {
        // 48 is binary 110000, so 48 & 2 and 48 & 4 are both 0. Both tests are always false, and
        // nickname and avatar pass through unchanged.
        final String nicknameArg = (48 & 2) != 0 ? null : nickname;
        final String avatarArg = (48 & 4) != 0 ? null : avatar;
        // Without a user id, nothing is shown.
        if (userId != null) {
            MiniUserCardDialogFragment miniUserCardDialogFragment = new MiniUserCardDialogFragment();
            Bundle bundle = new Bundle();
            // ExtraInfo is built with both trailing flags fixed to false.
            bundle.putParcelable(
                    "extraInfo",
                    new MiniUserCardDialogFragment.ExtraInfo(
                            userId, nicknameArg, avatarArg, Boolean.FALSE, Boolean.FALSE
                    )
            );
            // The arguments must be set before show so the fragment can read them when it is
            // created.
            miniUserCardDialogFragment.setArguments(bundle);
            Intrinsics.checkNotNull(childFragmentManager);
            // Shown with an empty tag.
            miniUserCardDialogFragment.show(childFragmentManager, "");
        }
    }

    @Override
    public void showShareDialog(FragmentManager childFragmentManager, String shareInfo, Function1<? super Boolean, Unit> function) {
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.companion.newInstance(shareInfo, null);
        // The listener is set before show so it is in place however early the dialog is dismissed.
        shareDialogFragment.dismissListener = function;
        shareDialogFragment.show(childFragmentManager, "shareDialog");
    }

    @Override
    public void init(Context context) {
    }

}

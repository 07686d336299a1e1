/*
 * Observes two kinds of values for the room type list screen. With type 0 it pushes a received
 * list into the fragment's adapter. Otherwise it takes a pair whose second value is a
 * LowVersionUserList, shows a LiveVersionDialog with those users' avatars and count plus a remind
 * button and a kick button, and then sends a display report. The fragment supplies the context,
 * the strings, the room info and the target for the button listeners.
 */
package app.cybeza;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.callback3.DialogClickListener;
import app.callbacks2.ConfirmClickListener;
import collections.CollectionUtils2;
import kotlin.Pair;
import app.model3.LowVersionUserList;
import app.model3.UserHeadAvatar;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public final class RoomTypeObserver implements Observer {
    /**
     * Picks the branch in onChanged. The observed value must match it, a List for 0 and a
     * Pair otherwise, or the cast fails.
     */
    public final int type;
    public final RoomTypeListFragment fragment;

    public RoomTypeObserver(RoomTypeListFragment roomTypeListFragment, int type) {
        this.type = type;
        this.fragment = roomTypeListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                // Copying gives the adapter its own list object, so it never holds the observed
                // list itself.
                ArrayList copy = new ArrayList<>();
                copy.addAll(list);
                fragment.getAdapter().submitList(copy);
                return;
            }
            default: {
                Pair pair = (Pair) obj;
                // A detached fragment has no context, so both the dialog and its report are
                // skipped.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    LiveVersionDialog.Params builder = new LiveVersionDialog.Params();
                    builder.context = context;
                    builder.message = fragment.getString(R.string.tip_live_servion);
                    String remindText = fragment.getString(R.string.remind_them_leave);
                    ConfirmClickListener remindListener = new ConfirmClickListener(pair, fragment);
                    builder.okText = remindText;
                    builder.okListener = remindListener;
                    String kickText = fragment.getString(R.string.kick_them_out);
                    DialogClickListener kickListener = new DialogClickListener(fragment, pair);
                    builder.cancelText = kickText;
                    builder.cancelListener = kickListener;
                    Iterable users = ((LowVersionUserList) pair.getSecond()).getList();
                    String missingCount = null;
                    ArrayList<String> avatars;
                    // Null users leave headAvatars null rather than empty. Otherwise each user's
                    // head avatar is collected in iteration order, and sizeOrDefault only sets the
                    // starting capacity.
                    if (users == null) {
                        avatars = null;
                    } else {
                        int size = CollectionUtils2.sizeOrDefault(users, 10);
                        avatars = new ArrayList<>(size);
                        for (UserHeadAvatar avatar : (Iterable<UserHeadAvatar>) users) {
                            avatars.add(avatar.getHeadAvatar());
                        }
                    }
                    builder.images = avatars;
                    Integer count = ((LowVersionUserList) pair.getSecond()).getCount();
                    // A missing count shows as 0 in the dialog, while the report below sends null
                    // in the same case.
                    builder.count = count == null ? 0 : count.intValue();
                    Context dialogContext = builder.context;
                    // builder.context was set from a non-null fragment context above, so this
                    // check holds.
                    Intrinsics.checkNotNull(dialogContext);
                    LiveVersionDialog dialog = new LiveVersionDialog(dialogContext, null);
                    dialog.params = builder;
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // Back press and outside touches both cancel the dialog, and neither triggers
                    // an extra callback.
                    dialog.setOnCancelListener(null);
                    dialog.setOnDismissListener(null);
                    dialog.show();
                    ReportBuilder report = new ReportBuilder().eventName("live_version_kick_show");
                    RoomInfo info = fragment.getRoomInfo();
                    // With no room info, the item id becomes the text "null" from String.valueOf.
                    ReportBuilder itemReport = report.itemId(String.valueOf(info == null ? null : info.roomSystemId));
                    Integer reportCount = ((LowVersionUserList) pair.getSecond()).getCount();
                    itemReport.extra(reportCount != null ? reportCount.toString() : missingCount).send();
                }
                return;
            }
        }
    }
}

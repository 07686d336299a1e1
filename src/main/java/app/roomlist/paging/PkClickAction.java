/*
 * Kotlin no-argument function run when a PK room is clicked. It reports room_click when the holder
 * has a label. It then joins the room directly, or, in isMoreApp builds without a token, opens the
 * login page with a PkJoinCallback that joins after login.
 */
package app.roomlist.paging;

import android.text.TextUtils;

import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.roomlist.PkViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import login3.TouristLogin;
import app.callback3.ReportHelper;
import app.user.UserInfoService;

public final class PkClickAction extends Lambda implements Function0 {
    public final PkViewHolder holder;

    public final long roomId;

    public PkClickAction(PkViewHolder holder, long roomId) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.holder = holder;
        this.roomId = roomId;
    }

    @Override
    public Object invoke() {
        PkViewHolder holder = this.holder;
        long roomId = this.roomId;
        // A null or empty label skips the report but not the join.
        if (!TextUtils.isEmpty(holder.label)) {
            ReportHelper.newReport("room_click").itemId(String.valueOf(roomId)).actionParam("explore_pk").label(holder.label).extra(String.valueOf(holder.getBindingAdapterPosition())).send();
        }
        if (TouristLogin.isMoreApp()) {
            String token = UserInfoService.INSTANCE.getToken();
            boolean needLogin;
            // A null or empty token counts as logged out. Outside isMoreApp builds no token check
            // is made at all.
            if (token != null && token.length() != 0) {
                needLogin = false;
            } else {
                needLogin = true;
            }

            // without a token the user has to log in before joining
            if (needLogin) {
                TouristLogin.openLoginPage(new PkJoinCallback(holder, roomId));
                // Returning here leaves the join to PkJoinCallback.onSuccess.
                return Unit.INSTANCE;
            }
        }

        LantaRenActivity.Companion.startByRoomId(holder.itemView.getContext(), roomId, "explore_pk");
        return Unit.INSTANCE;
    }
}

/*
 * The members-only seat dialog under the name the room screen calls it by: JoinDialogHelper's
 * join confirmation, priced with the room's member fee.
 */
package roomdialogs

import android.content.Context
import app.lantaren.coroutine.JoinDialogHelper

object MemberFeeDialog {
    @JvmStatic
    fun show(roomId: Long?, context: Context, memberFee: Int?, onJoined: () -> Unit) {
        JoinDialogHelper.INSTANCE.showJoinDialog(roomId, context, memberFee, onJoined)
    }
}

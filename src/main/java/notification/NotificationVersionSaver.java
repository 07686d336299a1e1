/*
 * Stores a notification version string. invoke makes a copy through create with the given
 * continuation and runs invokeSuspend on that copy. invokeSuspend writes versionValue under
 * "sp_key_notification_v" in NotificationHelper.prefs and returns q_2.a.
 */
package notification;

import g8.e_2;

import kotlinx.coroutines.CoroutineScope;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.galviza.audiolive.common.notify.NotificationManager$isExist$1", f = "NotificationManager.kt", l = {}, m = "invokeSuspend")
public final class NotificationVersionSaver extends k_2 implements Function2<CoroutineScope, d_2<? super q_2>, Object> {
    public final String versionValue;

    public NotificationVersionSaver(String versionValue, d_2 continuation) {
        super(2, continuation);
        this.versionValue = versionValue;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, d_2 continuation) {
        return ((NotificationVersionSaver) (d_2) create(coroutineScope, continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> continuation) {
        NotificationVersionSaver notificationVersionSaver = new NotificationVersionSaver(this.versionValue, (d_2) continuation);
        return (d_2<q_2>) (d_2) notificationVersionSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.s(obj);
        NotificationHelper.prefs.putString("sp_key_notification_v", this.versionValue, true);
        return q_2.a;
    }
}

/*
 * Posts an already built notification under a given id. invoke makes a copy through create with
 * the new continuation and runs invokeSuspend on it. invokeSuspend gets NotificationManagerCompat
 * for FwApp.appContext and calls notify. NotificationShower creates this object once the custom
 * views are filled.
 */
package notification;

import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;

import com.galviza.framework.base.FwApp;

import g8.e_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.galviza.audiolive.common.notify.NotificationManager$showNotification$1$1", f = "NotificationManager.kt", l = {}, m = "invokeSuspend")
public final class NotificationPoster extends k_2 implements Function2<CoroutineScope, d_2<? super q_2>, Object> {
    public final Notification $notification;
    public final int $notificationId;

    public NotificationPoster(int notificationId, Notification notification, d_2 continuation) {
        super(2, continuation);
        this.$notificationId = notificationId;
        this.$notification = notification;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, d_2 continuation) {
        return ((NotificationPoster) (d_2) create(coroutineScope, continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> continuation) {
        // The first argument is dropped; only the id and the notification carry over.
        return (d_2<q_2>) (d_2) new NotificationPoster(this.$notificationId, this.$notification, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.s(obj);
        NotificationManagerCompat from = NotificationManagerCompat.from(FwApp.appContext);
        Intrinsics.checkNotNullExpressionValue(from, "from(FwApp.getContext())");
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        from.notify(this.$notificationId, this.$notification);
        return q_2.a;
    }
}

/*
 * Receives the audio cover that PlayerNotification requests from Glide: the loaded bitmap goes
 * into the notification's cover view, and the notification is posted again so that it shows,
 * unless the player has stopped (state 5) meanwhile.
 */
package app.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galviza.britenex.R;

public final class CoverTarget extends CustomTarget<Bitmap> {
    public final PlayerNotification owner;
    public final RemoteViews contentView;
    public final Context context;
    public final Notification notification;

    public CoverTarget(PlayerNotification owner, RemoteViews contentView, Context context, Notification notification) {
        this.owner = owner;
        this.contentView = contentView;
        this.context = context;
        this.notification = notification;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        contentView.setImageViewBitmap(R.id.notification_audio_player_cover_view, resource);
        if (owner.notificationManager != null && owner.playerState != 5) {
            owner.notificationManager.notify(93166550, notification);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

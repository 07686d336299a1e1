/*
 * Action run when the local-audio option is chosen. It opens a system GET_CONTENT picker for audio
 * and then sends a "local" report, whether or not the picker could start.
 */
package app.lantaren.jobs;

import android.content.Intent;
import android.provider.MediaStore;

import com.galviza.func.lantaren.ui.room.MusicListActivity;

import app.callback3.ReportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenLocalAudioAction extends Lambda implements Function0 {
    public final MusicListActivity activity;

    public OpenLocalAudioAction(MusicListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MusicListActivity activity = this.activity;
        int i = MusicListActivity.DEFAULT_INDEX;
        Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");

        try {
            // Request code 1001 identifies this pick when the result comes back to the activity.
            // If starting fails, for example because no app handles the intent, the exception is
            // swallowed and the report is still sent.
            activity.startActivityForResult(intent, 1001);
        } catch (Exception e) {
        }

        (ReportHelper.newReport("local")).refer(this.activity.pageName).send();
        return Unit.INSTANCE;
    }
}

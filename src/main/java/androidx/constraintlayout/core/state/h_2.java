/*
 * Shared callbacks: d is the validity filter of the offline articles that are saved (as
 * ArticleFilterFunction's rule); k logs a failed place lookup of the location picker; l logs the
 * outcome of the remote config's fetch and activation at start.
 */
package androidx.constraintlayout.core.state;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.callback3.ArticleFilterFunction;

public final class h_2 implements OnFailureListener, OnCompleteListener {
    public static final ArticleFilterFunction d = ArticleFilterFunction.ARTICLE_FILTER_SIX;
    public static final h_2 k = new h_2();
    public static final h_2 l = new h_2();

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("SelectLocation", "place not found", e);
    }

    @Override
    public void onComplete(@NonNull Task task) {
        Log.d("RemoteConfig", "fetch and activate: " + (task.isSuccessful() ? task.getResult() : task.getException()));
    }
}

/*
 * Routes activity results to one of two targets, chosen by the constructor that was used. Kind 0
 * reads the result as a permission Boolean for a RealtimePreviewFragment; when it is granted and
 * no render is running, it switches the view to the render action, sets paused and starts
 * RenderTemplateTask kind 0 on a new thread. Kind 1 reads the result as an ActivityResult and
 * passes the token extra, the result code and the error extra to the LoginServiceImpl's login
 * callback.
 */
package app.ui.action;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.template.TemplateAction;
import app.template.TemplateEditView;

import com.news.publication.ui.template.RealtimePreviewFragment;

import kotlin.jvm.functions.Function3;

import login2.LoginServiceImpl;

public final class FragmentResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            // This default branch serves kind 1, and any kind other than 0.
            default:
                ActivityResult activityResult = (ActivityResult) result;
                Function3 loginCallback = ((LoginServiceImpl) this.target).loginTransitCallback;
                // If no login callback is registered, the result is dropped.
                if (loginCallback != null) {
                    String token = null;
                    Intent data;
                    // When there is no data Intent, token and error both stay null, but the
                    // callback still runs with the result code.
                    if ((data = activityResult.getData()) != null) {
                        token = data.getStringExtra("token");
                    }

                    Integer resultCode = activityResult.getResultCode();
                    String error = null;
                    if ((data = activityResult.getData()) != null) {
                        error = data.getStringExtra("error");
                    }

                    loginCallback.invoke(token, resultCode, error);
                }

                return;
            case 0:
                Boolean granted = (Boolean) result;
                RealtimePreviewFragment fragment = (RealtimePreviewFragment) this.target;
                // paused guards against a second render: it stays true until
                // TemplateRenderListener clears it on cancel or finish, so a second grant during a
                // render starts nothing.
                if (granted && !fragment.paused) {
                    ((TemplateEditView) fragment.templateData.view).onAction(TemplateAction.RENDER);
                    // The flag is set before the thread starts, so it is already true while the
                    // render is being built.
                    fragment.paused = true;
                    (new Thread(new RenderTemplateTask(fragment, 0))).start();
                }
        }
    }

    public FragmentResultCallback(RealtimePreviewFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public FragmentResultCallback(LoginServiceImpl loginService) {
        this.kind = 1;
        this.target = loginService;
    }
}

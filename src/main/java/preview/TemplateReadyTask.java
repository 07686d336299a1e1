/*
 * Posted once a template has been filled with the user's pictures and committed: shows it on the
 * template screen that the screen holder names.
 */
package preview;

import com.google.android.play.core.assetpacks.x1_2;
import com.quaveren.sxvideoengine.SXTemplate;

import app.template.TemplateEditView;

public final class TemplateReadyTask implements Runnable {
    public final x1_2 screen;
    public final SXTemplate template;

    public TemplateReadyTask(x1_2 screen, SXTemplate template) {
        this.screen = screen;
        this.template = template;
    }

    @Override
    public void run() {
        if (screen.view instanceof TemplateEditView) {
            ((TemplateEditView) screen.view).showTemplate(template);
        }
    }
}

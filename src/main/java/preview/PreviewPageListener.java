/*
 * What a template preview page tells its screen: the user asked to start making a video from the
 * shown template.
 */
package preview;

import com.fentedex.common.data.template.TemplateItem;

public interface PreviewPageListener {
    void onStartMaking(TemplateItem templateItem);
}

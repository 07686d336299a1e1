/*
 * Stand-in for the delegate that the video-template SDK's UI model (model.TemplateModel) is built
 * with: the template screen that its media and text slots report their edits to. The SDK is not
 * served; the stand-in model reports nothing, so this declares nothing.
 */
package maker;

public interface TemplateConfig {
}

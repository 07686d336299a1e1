/*
 * Another name that the code gives the skin-aware view interface (see app.skin.SkinAware).
 */
package skin;

public interface SkinAware extends app.skin.SkinAware {
}

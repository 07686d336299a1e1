/*
 * A view or decoration that draws itself again in the current skin when the skin changes.
 */
package app.skin;

public interface SkinAware {
    void applySkin();
}

package view.scale;

/** Identifies which type of GL view to use. */
public enum GlViewType {
    GL_TEXTURE_VIEW,
    GL_SURFACE_VIEW
}

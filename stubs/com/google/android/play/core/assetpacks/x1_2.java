/*
 * The name that the code gives a holder of a template screen's state (a class that the app's
 * shrinker merged into Play Asset Delivery's package): a the context, b the edit view, c the
 * template item, d the media paths to replace, e the template's items, h the referring page (f and
 * g are kept with them); templateModel the template's layer model, view the screen, and the
 * template's folder and render output path. Nothing in the app builds one.
 */
package com.google.android.play.core.assetpacks;

public abstract class x1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object templateModel;
    public Object view;

    public abstract String getTemplateFolder();

    public abstract String getOutputPath();
}

/*
 * MediaRequest.setPathAndScale picks these by index equal to ordinal, so declaration order
 * matters; other indices give ScaleToFill.
 */
package view.scale;

public enum ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill, TopFill, BottomFill, LeftFill, RightFill, TopFit, BottomFit,
    LeftFit, RightFit
}

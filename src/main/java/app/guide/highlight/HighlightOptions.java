/*
 * Extra settings attached to a highlight shape, holding its tip.
 */
package app.guide.highlight;

public class HighlightOptions {

    public TipInfo tipInfo;

}

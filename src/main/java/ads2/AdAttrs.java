/*
 * Exposes one shared int array, attrs, holding a single entry: the Facebook ad view's layout
 * attribute (the styleable that the resources declare, as aapt numbers its attributes).
 */
package ads2;

public final class AdAttrs {
    public static final int[] attrs = com.galviza.britenex.R.styleable.FacebookAdViewAttrs;
}

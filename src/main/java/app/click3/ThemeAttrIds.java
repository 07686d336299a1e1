/*
 * Holds constant arrays of attribute resource ids and no code. Within every array the ids run in
 * ascending order, and the same id may appear in more than one array.
 */
package app.click3;

import com.galviza.britenex.R;

/**
 * Attribute id arrays of styleables, each named after its first attribute id.
 */
public final class ThemeAttrIds {
    /**
     * The name's suffix is the first element written in hex: 0x7F04003D equals 2130968637, the
     * first value below.
     */
    public static final int[] ATTRS_7F04003D = {2130968637, 2130968712, 2130968714, 2130968718, 2130968723, 2130968851, 2130968855,
            2130968863, 2130968864, 2130968865, 2130968866, 2130969222, 2130969880, 2130969881, 2130970035, 2130970039};
    /**
     * A one-element array still follows the naming rule: 0x7F04043F equals 2130969663.
     */
    public static final int[] ATTRS_7F04043F = {2130969663};
    public static final int[] ATTRS_7F04005C = {2130968668, 2130968669, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659};
    public static final int[] ATTRS_7F040175 = {2130968949, 2130969372, 2130969373, 2130969691, 2130970007};
    public static final int[] ATTRS_7F0401D3 = {2130969043, 2130969044, 2130969045, 2130969046};
    public static final int[] ATTRS_7F0400AB = {2130968747, 2130969979};
    public static final int[] ATTRS_7F040115 = {2130968853, 2130969935};
    public static final int[] ATTRS_7F04021E = {2130969118};
    public static final int[] ATTRS_7F04026C = {2130969196};
    public static final int[] ATTRS_7F040268 = {2130969192};
    public static final int[] ATTRS_7F0401D8 = {2130969048, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969399, 2130969400, 2130969401};
    public static final int[] ATTRS_7F04036D = {2130969453};
    public static final int[] ATTRS_7F040089 = {2130968713, 2130968715, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
            2130969231, 2130969232, 2130969240, 2130969241, 2130969419};
    public static final int[] ATTRS_7F04013D = {2130968893, 2130969737, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069};
    /**
     * 2130969880 and 2130969881 also appear in ATTRS_7F04003D, so editing an id here does not
     * change the other array.
     */
    public static final int[] ATTRS_7F04016D = {2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947,
            2130969720, 2130969723, 2130969880, 2130969881};
    public static final int[] ATTRS_7F0405A5 = {2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026};
    public static final int[] ATTRS_7F040495 = {2130969749, 2130969750, 2130969751, 2130969752, 2130969753};
    public static final int[] ATTRS_7F0400A7 = {2130968743, 2130968744, 2130968745, 2130969672, 2130969978};
    /**
     * 2130969672 appears both here and in ATTRS_7F0400A7.
     */
    public static final int[] ATTRS_7F040080 = {2130968704, 2130968708, 2130969452, 2130969672, 2130969869, 2130970107};
    public static final int[] ATTRS_7F040002 = {2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130969521};
    public static final int[] ATTRS_7F0401AE = {2130969006, 2130969238, 2130969418, 2130969895};
    public static final int[] ATTRS_7F04031E = {2130969374};

    /*
     * The styleable arrays the project's widgets read their attributes from by index, under the
     * names the widgets use; the attribute ids come from R at build time.
     */
    public static final int[] iconAttrs = R.styleable.FollowButtonAttrs;
    public static final int[] rowAttrs = R.styleable.SmsInputViewAttrs;
    public static final int[] bannerAttrs = R.styleable.GenderCircleViewAttrs;
    public static final int[] sliderAttrs = R.styleable.HeaderImageViewAttrs;
    public static final int[] chipAttrs = R.styleable.HeaderImageViewSizeAttrs;
    public static final int[] gridAttrs = R.styleable.StackedCircleImageViewAttrs;
    public static final int[] ratingAttrs = R.styleable.MaxHeightRecyclerViewAttrs;
    public static final int[] switchAttrs = R.styleable.SlidingTabLayoutAttrs;
    public static final int[] progressAttrs = R.styleable.ReadMoreTextViewAttrs;
    public static final int[] sheetAttrs = R.styleable.LoadingViewAttrs;
    public static final int[] badgeAttrs = R.styleable.CommonListViewAttrs;
    public static final int[] itemAttrs = R.styleable.RoundImageViewAttrs;
    public static final int[] toolbarAttrs = R.styleable.LinesupLayoutAttrs;
    public static final int[] headerAttrs = R.styleable.CircleProgressViewAttrs;
    public static final int[] tooltipAttrs = R.styleable.LineTextViewPanelAttrs;
}

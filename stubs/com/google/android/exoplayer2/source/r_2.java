/*
 * The short name that the code gives ExoPlayer's ProgressiveMediaPeriod (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, reads and sets its state: L released, q its
 * callback, r its ICY headers, y its seek map, z the duration, A whether the length is unknown,
 * B the data type, F the length, g its listener (the source), v whether it is prepared, A() ends
 * preparing when it can. The served player runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2.source;

public abstract class r_2 {
    public boolean L;
    public w_2.a_2 q;
    public Object r;
    public Object y;
    public long z;
    public boolean A;
    public int B;
    public long F;
    public Object g;
    public boolean v;

    public abstract void A();
}

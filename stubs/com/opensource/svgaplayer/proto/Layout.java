/*
 * Stand-in for the SVGA player, which no registry serves.
 */
package com.opensource.svgaplayer.proto;

public class Layout {
    public Object height;

    public Object width;

    public Object x;

    public Object y;
}

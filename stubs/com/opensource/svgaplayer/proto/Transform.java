/*
 * Stand-in for the SVGA player, which no registry serves.
 */
package com.opensource.svgaplayer.proto;

public class Transform {
    public Object a;

    public Object b;

    public Object c;

    public Object d;

    public Object tx;

    public Object ty;
}

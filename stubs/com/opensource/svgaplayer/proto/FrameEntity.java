/*
 * Stand-in for the SVGA player, which no registry serves.
 */
package com.opensource.svgaplayer.proto;

public class FrameEntity {
    public Object alpha;

    public String clipPath;

    public Object layout;

    public Object shapes;

    public Object transform;
}

/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: a vector
 * shape of a sprite in one frame of an SVGA file.
 */
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {
}

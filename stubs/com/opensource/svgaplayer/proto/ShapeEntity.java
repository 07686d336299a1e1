/*
 * Stand-in for the SVGA player, which no registry serves.
 */
package com.opensource.svgaplayer.proto;

public class ShapeEntity {}

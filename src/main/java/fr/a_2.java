/*
 * The short name that the code gives a banner's indicator options: b the indicator style, c the
 * slide mode, e and f the normal and checked colours, g the gap between dots, h the dot height,
 * i and j the normal and checked dot widths, m whether the indicator follows the page as it
 * slides.
 */
package fr;

public class a_2 {
    public int b;
    public int c;
    public int e;
    public int f;
    public float g;
    public float h;
    public float i;
    public float j;
    public boolean m;
}

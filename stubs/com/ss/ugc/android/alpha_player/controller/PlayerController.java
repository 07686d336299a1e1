/*
 * Stand-in for alpha_player, which no registry serves.
 */
package com.ss.ugc.android.alpha_player.controller;

public class PlayerController {
    public void f() {
    }

    public void g() {
    }

    public static void j(Object p0, boolean p1, int p2, int p3, String p4, int p5) {
    }

    public Object e;

    public Object f;

    public Object g;
}

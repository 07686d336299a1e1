/*
 * The short name that the code gives firebase-config's ConfigContainer (served as
 * ConfigContainer): the fetched config values. Only the library's own code, merged into app
 * classes, names it; it carries the served container.
 */
package com.google.firebase.remoteconfig.internal;

public class b_2 {
    public final ConfigContainer container;

    public b_2(ConfigContainer container) {
        this.container = container;
    }
}

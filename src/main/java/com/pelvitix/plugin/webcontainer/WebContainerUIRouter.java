/*
 * The web container's UI bus router under this module's name; SCHEME is the one inherited field.
 */
package com.pelvitix.plugin.webcontainer;

public class WebContainerUIRouter extends com.netease.plugin.webcontainer.WebContainerUIRouter {
}

/*
 * The JavaScript bridge's registry under the name this module's callers use.
 */
package com.pelvitix.plugin.webcontainer.jsbridge.service;

public interface JSPluginService extends com.netease.plugin.webcontainer.jsbridge.service.JSPluginService {
}

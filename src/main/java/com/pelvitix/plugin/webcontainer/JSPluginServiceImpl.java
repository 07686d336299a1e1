/*
 * The JavaScript bridge's registry as this module's service: the one bridge of the web container.
 */
package com.pelvitix.plugin.webcontainer;

import com.pelvitix.plugin.webcontainer.jsbridge.service.JSPluginService;

public class JSPluginServiceImpl extends com.netease.plugin.webcontainer.JSPluginServiceImpl implements JSPluginService {
}

/*
 * Routes URIs by starting an activity for an Intent that carries the URI. It accepts every URI,
 * and router registration and config refresh do nothing.
 */
package com.pelvitix.plugin.webcontainer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

class TestUIBus implements UIBusService {
	public Context context;
	public TestUIBus(Context context) {
		this.context = context;
	}
	

	@Override
	public boolean openUri(String uri, Bundle data) {
		return openUri(Uri.parse(uri), data);
	}

	@Override
	public boolean openUri(Uri uri, Bundle data) {
		Intent intent = new Intent();
		intent.setData(uri);
		// NEW_TASK lets a context that is not an Activity start the activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		// Returns true even when no activity matched and the exception was only logged.
		return true;
	}
	
	@Override
	public void register(UIRouter router, int priority) {
	}

	@Override
	public void register(UIRouter router) {}

	@Override
	public void unregister(UIRouter router) {}

	@Override
	public boolean verifyUri(Uri uri) {
		return true;
	}

	@Override
	public void refreshOnlineConfig(String data) {

		
	}

}

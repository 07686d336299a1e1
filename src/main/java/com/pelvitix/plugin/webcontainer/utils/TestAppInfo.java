/*
 * Supplies app info from the first row of a content provider query made once in the constructor.
 * Column 0 is the user agent, 1 the channel and 5 the API level, while version, version code and
 * product are fixed strings.
 */
package com.pelvitix.plugin.webcontainer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.netease.tech.baseservice.AppInfoService;

class TestAppInfo implements AppInfoService {
	public Cursor user;
	public Context context;
	
	public TestAppInfo(Context context) {
		this.context = context;
		try {
			ContentResolver resolver =  context.getContentResolver();
			// Any failure here, including a null cursor, is swallowed and leaves user null. The
			// getters then return null or 0.
			user = resolver.query(Uri.parse("content://com.netease.caipiao/appInfo"), null, null, null, null);
			if (!user.moveToFirst()) {
				user.close();
				user = null;
			}
		}catch(Exception error) {}
	}
	
	@Override
	public String getChannel() {
		return user == null ? null : user.getString(1);
	}

	@Override
	public String getVersion() {
		return "4.7";
	}

	@Override
	public String getVersionCode() {
		return "4030";
	}

	@Override
	public String getProduct() {
		return "caipiao_client";
	}

	@Override
	public int getAPILevel() {
		return user == null ? 0 : user.getInt(5);
	}

	@Override
	public String getUserAgent() {
		return user == null ? null : user.getString(0);
	}

	@Override
	public boolean isTest() {
		return false;
	}
}

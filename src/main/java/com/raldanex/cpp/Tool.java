/*
 * Caches the application's package data at startup and answers meta-data lookups from it. onCreate
 * must run first, since both readers use md_app, which stays null until then.
 */
package com.raldanex.cpp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class Tool {

	private static GameApplication app = null;
	private static ApplicationInfo appInfo = null;
	private static PackageManager pm = null;
	private static TelephonyManager tm = null;
	private static PackageInfo pckInfo = null;
	private static Bundle md_app = null;
	
	public static void onCreate(GameApplication application){
		app = application;
		pm = app.getPackageManager();
		try {
			appInfo = pm.getApplicationInfo(app.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An empty Bundle stands in when the manifest has no meta-data, so lookups return defaults
		// instead of failing.
		md_app = appInfo.metaData != null ? appInfo.metaData : new Bundle();
		tm = (TelephonyManager) app.getBaseContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		try {
			pckInfo = pm.getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static boolean isDebug() {
		// Returns true when the DEBUG entry is absent.
		return md_app.getBoolean("DEBUG",true);
	}
	public static String getMDString(String name){
		// Returns null for a missing name or for a value that is not a string.
		return md_app.getString(name);
	}

}

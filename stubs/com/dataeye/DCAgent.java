// Stand-in for com.dataeye's DCAgent analytics, which no registry serves: it logs each event
// and sends nothing.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	private static final String TAG = "DCAgent";
	private static String lastActivity;

	public static void onResume(Context context) {
		lastActivity = context.getClass().getName();
		Log.i(TAG, "onResume " + lastActivity);
	}

	public static void onPause(Context context) {
		lastActivity = context.getClass().getName();
		Log.i(TAG, "onPause " + lastActivity);
	}

	public static void onKillProcessOrExit() {
		Log.i(TAG, "onKillProcessOrExit " + lastActivity);
	}
}

// Stand-in for the com.kyview ad SDK's interstitial manager: the ad is a full-screen placeholder
// that a click dismisses.
package com.kyview.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kyview.interfaces.AdViewInstlListener;

import java.util.HashMap;
import java.util.Map;

public class AdViewInstlManager extends AdViewManager {
	private static AdViewInstlManager instance;
	private final Map<String, AdViewInstlListener> listeners = new HashMap<String, AdViewInstlListener>();

	public static synchronized AdViewInstlManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdViewInstlManager();
		}
		return instance;
	}

	public void requestAd(Activity activity, String key, AdViewInstlListener listener) {
		if (!isKnown(key)) {
			listener.onAdFailed(key);
			return;
		}
		if (!views.containsKey(key)) {
			views.put(key, placeholder(activity, 0xEE2E7D32));
		}
		listeners.put(key, listener);
		listener.onAdRecieved(key);
	}

	public View getInstlView(String key) {
		return views.get(key);
	}

	public void showAd(Activity activity, final String key) {
		View ad = views.get(key);
		final AdViewInstlListener listener = listeners.get(key);
		if (ad == null || listener == null) {
			return;
		}
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) v.getParent()).removeView(v);
				listener.onAdDismiss(key);
			}
		});
		activity.addContentView(ad, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listener.onAdDisplay(key);
	}
}

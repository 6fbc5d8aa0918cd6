// Stand-in for the com.kyview ad SDK's banner manager: the banner is a placeholder with a word on
// it, hidden until a request for a key given to init succeeds.
package com.kyview.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kyview.InitConfiguration;
import com.kyview.interfaces.AdViewBannerListener;

public class AdViewBannerManager extends AdViewManager {
	private static AdViewBannerManager instance;

	public static synchronized AdViewBannerManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdViewBannerManager();
		}
		return instance;
	}

	public View getAdViewLayout(Activity activity, String key) {
		View view = views.get(key);
		if (view == null) {
			TextView banner = placeholder(activity, 0xFF1565C0);
			banner.setPadding(0, 24, 0, 24);
			banner.setVisibility(View.GONE);
			views.put(key, view = banner);
		}
		return view;
	}

	public void requestAd(Activity activity, final String key, final AdViewBannerListener listener) {
		if (!isKnown(key)) {
			listener.onAdFailed(key);
			return;
		}
		View banner = getAdViewLayout(activity, key);
		if (configuration.bannerSwitcher == InitConfiguration.BannerSwitcher.DEFAULT) {
			banner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdClose(key);
				}
			});
		}
		listener.onAdReady(key);
		banner.setVisibility(View.VISIBLE);
		listener.onAdDisplay(key);
	}
}

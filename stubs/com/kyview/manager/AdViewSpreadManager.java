// Stand-in for the com.kyview ad SDK's spread (splash) manager: the ad is the logo on the set
// background, which closes itself after a countdown on the main looper.
package com.kyview.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kyview.interfaces.AdViewSpreadListener;

public class AdViewSpreadManager extends AdViewManager {
	private static final long COUNTDOWN_MILLIS = 3000;
	public static boolean hasJumped = false;
	private static AdViewSpreadManager instance;
	private int logo;
	private int backgroundColor = Color.WHITE;

	public static synchronized AdViewSpreadManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdViewSpreadManager();
		}
		return instance;
	}

	public void setSpreadLogo(int logo) {
		this.logo = logo;
	}

	public void setSpreadBackgroudColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void request(Activity activity, final String key, final AdViewSpreadListener listener,
			ViewGroup container) {
		hasJumped = false;
		if (!isKnown(key)) {
			listener.onAdFailed(key);
			return;
		}
		ImageView ad = new ImageView(activity);
		ad.setBackgroundColor(backgroundColor);
		ad.setImageResource(logo);
		ad.setScaleType(ImageView.ScaleType.CENTER);
		container.addView(ad, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listener.onAdRecieved(key);
		listener.onAdDisplay(key);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onAdClose(key);
				hasJumped = true;
			}
		}, COUNTDOWN_MILLIS);
	}
}

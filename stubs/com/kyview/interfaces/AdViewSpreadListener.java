// Stand-in for the com.kyview ad SDK's spread (splash) callbacks; each String is the ad's key.
package com.kyview.interfaces;

import android.view.ViewGroup;

public interface AdViewSpreadListener {
	void onAdClick(String adType);

	void onAdClose(String adType);

	void onAdDisplay(String adType);

	void onAdFailed(String adType);

	void onAdRecieved(String adType);

	void onAdSpreadNotifyCallback(String adType, ViewGroup view, int ruleTime, int delayTime);
}

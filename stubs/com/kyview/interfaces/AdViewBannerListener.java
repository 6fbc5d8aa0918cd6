// Stand-in for the com.kyview ad SDK's banner callbacks; each String is the ad's key.
package com.kyview.interfaces;

public interface AdViewBannerListener {
	void onAdReady(String adType);

	void onAdFailed(String adType);

	void onAdDisplay(String adType);

	void onAdClose(String adType);

	void onAdClick(String adType);
}

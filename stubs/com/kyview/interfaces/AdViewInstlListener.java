// Stand-in for the com.kyview ad SDK's interstitial callbacks; each String is the ad's key.
package com.kyview.interfaces;

public interface AdViewInstlListener {
	void onAdRecieved(String adType);

	void onAdFailed(String adType);

	void onAdDisplay(String adType);

	void onAdClick(String adType);

	void onAdDismiss(String adType);
}

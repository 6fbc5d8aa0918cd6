/*
 * Shows ads from one SDK, keyed by the first entry of AdKeySet. CodeLayout builds a bottom banner,
 * bannerLayout detaches and requests a banner, and requestAndShowAd loads an interstitial and then
 * shows it. All three read the static activity field, which must be assigned before any of them
 * runs. AdKeySet is filled from application meta-data through Tool, so Tool.onCreate must have run
 * before this class is first touched.
 */
package com.raldanex.cpp;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kyview.interfaces.AdViewBannerListener;
import com.kyview.interfaces.AdViewInstlListener;
import com.kyview.manager.AdViewBannerManager;
import com.kyview.manager.AdViewInstlManager;

public class AdUtils {
	// 广告key，从meta-data读取
	public static String[] AdKeySet = new String[] { Tool.getMDString("AdKey1") };

	public static RelativeLayout bannerLayout;
	/**
	 * Target activity for every method here; it stays null until a caller assigns it.
	 */
	public static Activity activity ;
	// 横幅广告
	public static void CodeLayout() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// 1、创建banner广告父容器
				bannerLayout = new RelativeLayout(activity);

				// 2、将容器放入Activity中，在顶层显示
				RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				if (bannerLayout.getParent() != null) {
					((ViewGroup) bannerLayout.getParent())
							.removeAllViews();
				}
				// addContentView adds a full-screen layer over the existing content rather than
				// replacing it, so the current screen stays underneath.
				activity.addContentView(bannerLayout,
						parentLayoutParams);

				// 3、请求广告Banner
				AdUtils.bannerLayout(AdKeySet[0],
						activity);

				// 4、设置广告视图显示在底部
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.BOTTOM; // 下方显示
				View adView = AdViewBannerManager.getInstance(
						activity).getAdViewLayout(activity,
								AdKeySet[0]);
				// A view that still has a parent cannot be added again, because addView throws
				// IllegalStateException, so it is detached first.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent())
							.removeAllViews();
				}
				Display display = activity.getWindowManager()
						.getDefaultDisplay();

				// Stretches the banner to the display's full pixel width, for example 1080 on a
				// 1080-wide screen, while the height stays wrap_content.
				int displayWidth = display.getWidth();
				params.width = displayWidth; // 设置广告条的宽
				// 5、添加广告视图
				activity.addContentView(adView, params);

			}
		});
	}

	// 定义banner广告显示
	public static void bannerLayout(String key, final Activity activity) {
		// 获得广告条
		View adView = AdViewBannerManager.getInstance(activity).getAdViewLayout(
				activity, key);
		if (adView != null) {
			// Tagging the view with the key lets onAdClose find it with findViewWithTag; removal
			// there only matches when the adType it receives equals this key.
			adView.setTag(key);
			// 查找根视图id为android.R.id.content
			ViewGroup parent = activity
					.findViewById(android.R.id.content);
			// Only direct children of android.R.id.content are checked, so a view nested deeper is
			// left where it is.
			int childCount = parent.getChildCount();
			// 查找该视图下AdView是否已经添加
			// 若存在改AdView，删除之；若不存在，不做处理
			for (int i = 0; i < childCount; i++) {
				if (parent.getChildAt(i) == adView) {
					parent.removeView(adView);
				}
			}
		}
		// 请求广告条
		AdViewBannerManager.getInstance(activity).requestAd(activity,
				key, new AdViewBannerListener() {

					@Override
					public void onAdReady(String adType) {

					}

					@Override
					public void onAdFailed(String adType) {

					}

					@Override
					public void onAdDisplay(String adType) {

					}

					@Override
					public void onAdClose(String adType) {
						// 移除广告条
						ViewGroup parent = activity
								.findViewById(android.R.id.content);
						if (parent != null) {
							parent.removeView(parent.findViewWithTag(adType));// 移除广告
						}
					}

					@Override
					public void onAdClick(String adType) {

					}
				});
	}

	public static void requestAndShowAd() {
		// 请求并显示插屏广告
		AdViewInstlManager.getInstance(activity).requestAd(activity,
				AdKeySet[0], new AdViewInstlListener() {

					@Override
					public void onAdRecieved(String adType) {
						// Detaching and showing touch views, so this SDK callback hands that work
						// to the UI thread.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								View interView = AdViewInstlManager.getInstance(
										activity).getInstlView(
										AdKeySet[0]);
								if (interView.getParent() != null) {
									((ViewGroup) interView
											.getParent())
											.removeAllViews();
								}
								// Showing uses the same key as the request, AdKeySet[0].
								AdViewInstlManager.getInstance(activity).showAd(
										activity, AdKeySet[0]);
							}
						});
					}

					@Override
					public void onAdFailed(String adType) {

					}

					@Override
					public void onAdDisplay(String adType) {

					}

					@Override
					public void onAdClick(String adType) {

					}

					@Override
					public void onAdDismiss(String adType) {
					}
				});
	}
}

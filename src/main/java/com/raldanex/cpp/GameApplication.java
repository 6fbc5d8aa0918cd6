/*
 * Application entry point that readies the helpers before any activity starts. It caches the
 * context, loads meta-data through Tool and prepares the packed resources. It then configures the
 * banner and interstitial ad managers in test run mode.
 */
package com.raldanex.cpp;

import android.app.Application;
import android.content.Context;

import com.kyview.InitConfiguration;
import com.kyview.manager.AdViewBannerManager;
import com.kyview.manager.AdViewInstlManager;

public class GameApplication extends Application {
	private static Context instance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		
//		加固部分
		Tool.onCreate(this);
		// Tool.onCreate just above must stay first, since AdUtils.AdKeySet reads meta-data through
		// Tool when AdUtils is first used at the init calls below.
		PrepareSdkUtils.prepare(this);
		
		
		initConfiguration = new InitConfiguration.Builder(this)
		// 更新模式
	            .setUpdateMode(InitConfiguration.UpdateMode.DEFAULT)
	            // 广告条关闭按钮设置
	            .setBannerCloseble(InitConfiguration.BannerSwitcher.DEFAULT)
	            // 运行模式：测试
	            .setRunMode(InitConfiguration.RunMode.TEST)
	            .build();

		AdViewBannerManager.getInstance(this).init(initConfiguration,
				AdUtils.AdKeySet);
		AdViewInstlManager.getInstance(this).init(initConfiguration,
				AdUtils.AdKeySet);

	}
	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getInstance() {
		return instance;
	}
	public static InitConfiguration initConfiguration;
	
}

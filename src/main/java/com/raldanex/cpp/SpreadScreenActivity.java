/*
 * Splash activity that shows an opening-screen ad and then hands off to jiongGame. onCreate builds
 * a test-mode configuration and initializes the banner, interstitial and opening-screen managers
 * with the shared key set. It then sets the logo and a white background and requests the ad into
 * the spreadlayout container, with this activity as listener. Closing the ad or failing to load it
 * both call jump, while the lifecycle methods pass pause, resume and destroy on to DCAgent.
 */
package com.raldanex.cpp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.dataeye.DCAgent;
import com.kyview.InitConfiguration;
import com.kyview.interfaces.AdViewSpreadListener;
import com.kyview.manager.AdViewBannerManager;
import com.kyview.manager.AdViewInstlManager;
import com.kyview.manager.AdViewSpreadManager;
import com.sx.zjyx2.R;

public class SpreadScreenActivity extends Activity implements AdViewSpreadListener{
	public static InitConfiguration initConfiguration;
	public boolean waitingOnRestart = false; //是否等待重启

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.spread_layout);
		// Repeats the configuration built in GameApplication, but keeps it in this class's own
		// static field.
		initConfiguration = new InitConfiguration.Builder(this)
		// 更新模式
		.setUpdateMode(InitConfiguration.UpdateMode.DEFAULT)
		// 广告条关闭按钮设置
		.setBannerCloseble(InitConfiguration.BannerSwitcher.DEFAULT)
		// 运行模式：测试
		.setRunMode(InitConfiguration.RunMode.TEST)
		.build();	

		// 初始化
		AdViewBannerManager.getInstance(this).init(initConfiguration,AdUtils.AdKeySet);
		AdViewInstlManager.getInstance(this).init(initConfiguration,AdUtils.AdKeySet);
		AdViewSpreadManager.getInstance(this).init(initConfiguration,AdUtils.AdKeySet);
		// 设置开屏LOGO
		AdViewSpreadManager.getInstance(this).setSpreadLogo(R.drawable.spread_logo);
		// 设置广告背景色
		AdViewSpreadManager.getInstance(this).setSpreadBackgroudColor(Color.WHITE);
		
		RelativeLayout rLayout = findViewById(R.id.spreadlayout);	
		// The spreadlayout container must exist in spread_layout, or findViewById returns null
		// here.
		AdViewSpreadManager.getInstance(this).request(this, AdUtils.AdKeySet[0], this, rLayout);
	}
	private void jump(){
		Intent intent = new Intent();
    	intent.setClass(SpreadScreenActivity.this, jiongGame.class);
    	// Finishing right after startActivity removes the splash from the back stack, so Back from
    	// the game does not return to it.
    	startActivity(intent);
    	this.finish();
	}
	//自定义方法
	private void jumpWhenCanClick() {
		if ((this.hasWindowFocus() || waitingOnRestart) && !AdViewSpreadManager.hasJumped) {
			Intent i = new Intent(this, jiongGame.class);
			startActivity(i);
			finish();	
		}else {
			waitingOnRestart = true;
		}
	}
	@Override
	public void onAdClick(String adType) {
		
	}
	@Override
	public void onAdClose(String adType) {
		// Both close and failure lead to the game, so a missing ad never leaves the user on the
		// splash.
		this.jump();
	}
	@Override
	public void onAdDisplay(String adType) {
		
	}
	@Override
	public void onAdFailed(String adType) {
		jump();
	}
	@Override
	public void onAdRecieved(String adType) {
		
	}
	@Override
	public void onAdSpreadNotifyCallback(String adType, ViewGroup view, int ruleTime,
			int delayTime) {
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs on every destruction of this activity, including the normal finish after jump.
		DCAgent.onKillProcessOrExit();
	}
	@Override
	protected void onPause() {
		super.onPause();
		DCAgent.onPause(this);
	}
	@Override
	protected void onResume() {		
		super.onResume();
		DCAgent.onResume(this);
	}

}

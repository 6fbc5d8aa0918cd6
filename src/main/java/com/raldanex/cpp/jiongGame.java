package com.raldanex.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's screen, opened by the splash. The game itself is native code; this activity loads
 * it and shows the banner ad.
 */
public class jiongGame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AdUtils的方法运行前必须设置activity
		AdUtils.activity = this;
		// 加载游戏so
		PrepareSdkUtils.loadSo(this, "game");
		// 横幅广告
		AdUtils.CodeLayout();
	}
}

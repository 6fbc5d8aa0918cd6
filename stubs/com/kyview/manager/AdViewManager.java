// Stand-in for the com.kyview ad SDK: what its managers share, the keys given to init and the
// ad views made for them. No ad server is asked; the ads are plain placeholders.
package com.kyview.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kyview.InitConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AdViewManager {
	InitConfiguration configuration;
	private List<String> keys = Arrays.asList();
	final Map<String, View> views = new HashMap<String, View>();

	public void init(InitConfiguration configuration, String[] keys) {
		this.configuration = configuration;
		this.keys = Arrays.asList(keys);
		views.clear();
	}

	// A placeholder ad: a word in white on a solid colour.
	static TextView placeholder(Context context, int color) {
		TextView ad = new TextView(context);
		ad.setText("广告");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(color);
		return ad;
	}

	boolean isKnown(String key) {
		return key != null && !key.isEmpty() && keys.contains(key);
	}
}

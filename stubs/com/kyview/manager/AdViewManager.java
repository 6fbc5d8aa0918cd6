// Stand-in for the com.kyview ad SDK: what its managers share, the keys given to init and the
// ad views made for them. No ad server is asked; the ads are plain placeholders.
package com.kyview.manager;

import android.view.View;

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

	boolean isKnown(String key) {
		return key != null && !key.isEmpty() && keys.contains(key);
	}
}

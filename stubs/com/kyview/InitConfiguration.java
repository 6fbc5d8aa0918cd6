// Stand-in for the com.kyview ad SDK, which no registry serves: its configuration, with only the
// members that this project calls.
package com.kyview;

import android.content.Context;

public class InitConfiguration {
	public enum UpdateMode { DEFAULT }

	public enum BannerSwitcher { DEFAULT }

	public enum RunMode { TEST }

	// Only the banner's close control changes what the stand-in does.
	public final BannerSwitcher bannerSwitcher;

	private InitConfiguration(Builder builder) {
		bannerSwitcher = builder.bannerSwitcher;
	}

	public static class Builder {
		private BannerSwitcher bannerSwitcher;

		public Builder(Context context) {
		}

		public Builder setUpdateMode(UpdateMode updateMode) {
			return this;
		}

		public Builder setBannerCloseble(BannerSwitcher bannerSwitcher) {
			this.bannerSwitcher = bannerSwitcher;
			return this;
		}

		public Builder setRunMode(RunMode runMode) {
			return this;
		}

		public InitConfiguration build() {
			return new InitConfiguration(this);
		}
	}
}

/*
 * Builds a fresh game activity before each test, which points AdUtils at it, and checks the ads it
 * shows: a banner along the bottom, its removal on click, and an interstitial laid over the
 * content.
 */
package com.raldanex.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kyview.manager.AdViewInstlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JiongGameTest {
	private jiongGame game;
	private ViewGroup content;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(jiongGame.class).setup().get();
		content = game.findViewById(android.R.id.content);
	}

	@Test
	public void gameShowsBannerAtBottomFullWidth() {
		assertSame(game, AdUtils.activity);
		// Loading the native library is expected to fail and be logged under "sdk" rather than
		// thrown, since the banner checks below still run.
		assertTrue(ShadowLog.getLogsForTag("sdk").stream().anyMatch(log -> log.msg.startsWith("加载加固后so失败")));
		View banner = content.findViewWithTag(AdUtils.AdKeySet[0]);
		assertEquals(View.VISIBLE, banner.getVisibility());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		// The width is expected in pixels, equal to the display width, not MATCH_PARENT.
		assertEquals(game.getWindowManager().getDefaultDisplay().getWidth(), params.width);
	}

	@Test
	public void closingBannerRemovesIt() {
		View banner = content.findViewWithTag(AdUtils.AdKeySet[0]);
		// performClick returns true only if a click listener is set; the stub banner manager sets
		// one when the close control is DEFAULT, and the close is expected to detach the banner.
		assertTrue(banner.performClick());
		assertNull(content.findViewWithTag(AdUtils.AdKeySet[0]));
		assertNull(banner.getParent());
	}

	@Test
	public void interstitialShowsOverTheGame() {
		AdUtils.requestAndShowAd();
		// The stub keeps one view per key, so the requested interstitial is fetched by key and
		// must be the content's last child, where addContentView puts it.
		View ad = AdViewInstlManager.getInstance(game).getInstlView(AdUtils.AdKeySet[0]);
		assertNotNull(ad);
		assertSame(ad, content.getChildAt(content.getChildCount() - 1));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
	}
}

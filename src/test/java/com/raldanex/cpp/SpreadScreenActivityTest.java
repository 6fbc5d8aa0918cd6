/*
 * Walks the splash activity through the stub spread ad: the logo on white fills the spread layout,
 * the countdown on the main looper ends it, and the splash then starts the game and finishes. The
 * second test makes the ad fail at once to check the direct route into the game.
 */
package com.raldanex.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sx.zjyx2.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpreadScreenActivityTest {

	@Test
	public void spreadAdRunsItsCourseIntoTheGame() {
		ActivityController<SpreadScreenActivity> splash = Robolectric.buildActivity(SpreadScreenActivity.class).setup();
		ViewGroup spread = splash.get().findViewById(R.id.spreadlayout);
		ImageView ad = (ImageView) spread.getChildAt(0);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
		assertEquals(Color.WHITE, ((ColorDrawable) ad.getBackground()).getColor());
		assertEquals(R.drawable.spread_logo, shadowOf(ad.getDrawable()).getCreatedFromResId());
		// Before the countdown elapses nothing may have been started.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());

		// Five seconds of idle run the main looper past the stub's three-second countdown, whose
		// onAdClose is expected to start the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(jiongGame.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
		splash.pause().stop().destroy();
		// Only the first word of each DCAgent log is compared, so this checks the order of
		// analytics calls across the splash's resume, pause and destroy.
		assertEquals(Arrays.asList("onResume", "onPause", "onKillProcessOrExit"), ShadowLog.getLogsForTag("DCAgent")
				.stream().map(log -> log.msg.split(" ")[0]).collect(Collectors.toList()));

		// Starting the game from the splash's own intent checks the hand-over and that onCreate
		// points AdUtils at the new activity.
		jiongGame game = Robolectric.buildActivity(jiongGame.class, next).setup().get();
		assertSame(game, AdUtils.activity);
	}

	@Test
	public void failedSpreadAdOpensTheGameAtOnce() {
		String[] keys = AdUtils.AdKeySet;
		// An empty key is never known to the stub manager, so request calls onAdFailed at once;
		// the old keys go back in finally because AdUtils.AdKeySet is static and later tests read
		// it.
		AdUtils.AdKeySet = new String[] { "" };
		try {
			SpreadScreenActivity splash = Robolectric.buildActivity(SpreadScreenActivity.class).setup().get();
			Intent next = shadowOf(splash).getNextStartedActivity();
			assertEquals(jiongGame.class.getName(), next.getComponent().getClassName());
			assertTrue(splash.isFinishing());
		} finally {
			AdUtils.AdKeySet = keys;
		}
	}
}

/*
 * Checks under Robolectric that the manifest's application is a GameApplication, reachable through
 * the static getInstance, and that manifest meta-data feeds both AdUtils' first ad key and Tool's
 * look-ups.
 */
package com.raldanex.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

	@Test
	public void startPutsManifestAdKeyIntoAdUtils() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		assertSame(RuntimeEnvironment.getApplication(), GameApplication.getInstance());
		assertEquals("SDK_TEST_AD_KEY", AdUtils.AdKeySet[0]);
	}

	@Test
	public void metaDataLookUpsGiveNullOrDefaultWhenAbsent() {
		assertEquals("SDK_TEST_AD_KEY", Tool.getMDString("AdKey1"));
		// A meta-data name that the manifest lacks is expected to give null.
		assertNull(Tool.getMDString("AdKey2"));
		assertTrue(Tool.isDebug());
	}
}

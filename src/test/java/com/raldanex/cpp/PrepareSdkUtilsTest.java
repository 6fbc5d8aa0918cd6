/*
 * Checks under Robolectric how PrepareSdkUtils unpacks the "baidu" archive in the files dir's
 * "_zx_res" folder into that same folder, marks the unzip done in shared preferences once per app
 * version code, and how loadSo falls back to a library in "_zx_lib". Each test writes its own zip
 * or library first.
 */
package com.raldanex.cpp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrepareSdkUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final File root = new File(context.getFilesDir(), "_zx_res");

	private void setVersionCode(int versionCode) {
		// Robolectric's package shadow lets the test change the installed version code, which
		// stands for an app update between calls to prepare.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = versionCode;
	}

	@Test
	public void archiveIsUnzippedOncePerVersionCode() throws Exception {
		setVersionCode(2);
		root.mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "baidu")))) {
			zip.putNextEntry(new ZipEntry("lib/"));
			zip.putNextEntry(new ZipEntry("lib/a.txt"));
			zip.write("protected".getBytes(UTF_8));
		}
		File unzipped = new File(root, "lib/a.txt");
		PrepareSdkUtils.prepare(context);
		assertEquals("protected", Files.readString(unzipped.toPath()));

		// Editing the unzipped file and calling prepare again under the same version code must
		// keep the edit, which shows the unzip is skipped once it is marked done.
		Files.writeString(unzipped.toPath(), "changed");
		PrepareSdkUtils.prepare(context);
		assertEquals("changed", Files.readString(unzipped.toPath()));

		// A new version code makes prepare unzip again and overwrite the edit.
		setVersionCode(3);
		PrepareSdkUtils.prepare(context);
		assertEquals("protected", Files.readString(unzipped.toPath()));
	}

	@Test
	public void anUnzipThatFailsPartwayIsNotMarkedDone() throws Exception {
		root.mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "baidu")))) {
			zip.putNextEntry(new ZipEntry("a.txt"));
			// Unlike the first test, no "lib/" directory entry comes before this one; the test
			// relies on extraction failing here, after a.txt was written, and expects no done
			// flag.
			zip.putNextEntry(new ZipEntry("lib/b.txt"));
		}
		PrepareSdkUtils.prepare(context);
		assertTrue(new File(root, "a.txt").exists());
		assertFalse(PrepareSdkUtils.SpUtils.getBoolean(context, PrepareSdkUtils.IS_UNZIPED));
	}

	@Test
	public void withoutArchiveNothingIsWrittenAndNullContextThrows() {
		PrepareSdkUtils.prepare(context);
		assertFalse(root.exists());
		// With no archive nothing may be created, yet a null context is still expected to fail
		// with a RuntimeException.
		assertThrows(RuntimeException.class, () -> PrepareSdkUtils.prepare(null));
	}

	@Test
	public void loadSoFallsBackToProtectedLibrary() throws Exception {
		File dir = new File(context.getFilesDir(), "_zx_lib");
		dir.mkdirs();
		File source = new File(dir, "game.c");
		Files.writeString(source.toPath(), "int game(void) { return 1; }\n");
		// Needs gcc on the test machine: it builds a real shared library in "_zx_lib" so the
		// fallback has something to load, and the last "sdk" log line must then report the
		// protected library as loaded.
		Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-o",
				new File(dir, "libgame.so").getPath(), source.getPath()).inheritIO().start();
		assertEquals(0, gcc.waitFor());
		PrepareSdkUtils.loadSo(context, "game");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("sdk");
		assertEquals("加载加固后的so", logs.get(logs.size() - 1).msg);
	}
}

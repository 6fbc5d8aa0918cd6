/*
 * Extracts a zip archive named baidu into files/_zx_res and offers a fallback loader for native
 * libraries. prepare uses an archive already in _zx_res if one is present; otherwise it copies the
 * archive from the assets root first. unzipBaidu skips the work when a SharedPreferences flag says
 * extraction finished and the app version code has not risen since. SpUtils keeps that flag and
 * the stored version code in the private preferences file named by TAG.
 */
package com.raldanex.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PrepareSdkUtils {
	static String IS_UNZIPED = "isUnziped";
	private static final String TAG = "sdk";
	// 准备sdk
	public static void prepare(Context context) {
		if (context == null) {
			throw new RuntimeException("传入context为空");
		}
		// Layout under the internal files directory: _zx_res/baidu is the archive, and its entries
		// are extracted into _zx_res itself.
		File root = new File(context.getFilesDir(), "_zx_res");
		File bdprotect = new File(root, "baidu");
		if (bdprotect.exists()) {
			Log.i(TAG, "_zx_res中存在baidu");
			unzipBaidu(context, root);
		} else {
			try {
				// list("") returns only the names at the assets root, so an archive in a subfolder
				// is not found.
				String[] list = context.getAssets().list("");
				for (String filename : list) {
					if ("baidu".equals(filename)) {
						Log.i(TAG, "assets中存在baidu");
						// assets存在baidu就复制文件
						copyFile(context);
						// 并解压
						unzipBaidu(context, root);
						// Returning here skips the log below, which is reached only when no
						// archive was found or the listing failed.
						return;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, "assets读取资源出错" + e);
			}
			Log.i(TAG, "未接入加固");
		}
	}

	/**
	 * Tries the normal library path first. On any Throwable it loads files/_zx_lib/lib<libname>.so
	 * by absolute path, so libname "game" gives _zx_lib/libgame.so. If both attempts fail, the
	 * failure is only logged, not thrown.
	 */
	public static void loadSo(Context context, String libname) {
		try {
			System.loadLibrary(libname);
			Log.i(TAG, "正常加载so");
			return;
		} catch (Throwable e) {
			try {
				File dir = new File(context.getFilesDir(), "_zx_lib");
				File file = new File(dir, "lib" + libname + ".so");
				System.load(file.getAbsolutePath());
				Log.i(TAG, "加载加固后的so");
				return;
			} catch (Throwable e1) {
				e1.printStackTrace();
				Log.e(TAG, "加载加固后so失败" + e1);
			}
		}
	}

	private static final void unzipBaidu(Context context, File root) {
		// 已解压且版本未更新时跳过
		if (SpUtils.getBoolean(context, IS_UNZIPED)) {
			int applicationVersionCode = getApplicationVersionCode(context);
			int oldVersionCode = SpUtils.getInt(context, "app_version_code");
			if (!(applicationVersionCode > oldVersionCode)) {
				Log.i(TAG, "已解压过baidu");
				return;
			}
		}

		try {
			File baidu = new File(root, "baidu");
			// The ZipFile supplies each entry's bytes, while the ZipInputStream only walks the
			// list of entries.
			ZipFile zipFile = new ZipFile(baidu);

			ZipInputStream zipInputStream = new ZipInputStream(
					new FileInputStream(baidu));
			ZipEntry zipEntry = null;
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				// Entry names resolve against root, so an entry a/b.so is written to
				// _zx_res/a/b.so.
				File file = new File(root, zipEntry.getName());
				if (zipEntry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				InputStream unzippedFile = zipFile.getInputStream(zipEntry);
				BufferedInputStream bis = new BufferedInputStream(unzippedFile);
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(file));
				byte[] temp = new byte[100];
				int read;
				while ((read = bis.read(temp)) != -1) {
					bos.write(temp, 0, read);
				}
				bis.close();
				bos.close();
			}
			zipInputStream.close();
			zipFile.close();
			// The flag is set only after every entry is written. A failure partway leaves it
			// unchanged, so the next launch tries again.
			SpUtils.putBoolean(context, IS_UNZIPED, true);
			SpUtils.putInt(context, "app_version_code", getApplicationVersionCode(context));
			Log.i(TAG, "解压baidu成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Declaring IOException lets a failed copy land in prepare's catch, which also skips
	 * unzipBaidu for that launch.
	 */
	private static void copyFile(Context context) throws IOException {
		File root = new File(context.getFilesDir(), "_zx_res");
		if (!root.exists()) {
			root.mkdirs();
		}
		BufferedInputStream bis = new BufferedInputStream(context.getAssets()
				.open("baidu"));

		// 覆盖原有文件
		File requiredfile = new File(root, "baidu");

		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(requiredfile));
		byte[] temp = new byte[1024];
		int len = -1;
		while ((len = bis.read(temp)) != -1) {
			bos.write(temp, 0, len);
		}
		bis.close();
		bos.close();
		Log.i(TAG, "复制baidu至_zx_res目录");
	}

	private static final int getApplicationVersionCode(Context context) {
		// Falls back to 1 if the package lookup fails, the same default that SpUtils.getInt
		// returns for a missing key.
		int versionCode = 1;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Wrappers over the preferences file named by TAG; commit writes synchronously, so the flag is
	 * on disk before unzipBaidu returns.
	 */
	static class SpUtils {

		private static SharedPreferences getSharedPreferences(Context context) {
			return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		}

		public static void putBoolean(Context context, String key, boolean value) {
			SharedPreferences.Editor edit = getSharedPreferences(context)
					.edit();
			edit.putBoolean(key, value).commit();
		}

		public static boolean getBoolean(Context context, String key) {
			return getSharedPreferences(context).getBoolean(key, false);
		}

		public static void putInt(Context context, String key, int value) {
			SharedPreferences.Editor edit = getSharedPreferences(context)
					.edit();
			edit.putInt(key, value).commit();
		}

		public static int getInt(Context context, String key) {
			return getSharedPreferences(context).getInt(key, 1);
		}
		
	}
}

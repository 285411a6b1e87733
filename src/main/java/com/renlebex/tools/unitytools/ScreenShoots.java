/*
 * Writes the given image bytes to a file in the given folder, creating missing folders, then asks
 * the Android media scanner to index that file. A single shared instance keeps the activity used
 * as the scanner's context.
 */
package com.renlebex.tools.unitytools;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShoots {

	private static final ScreenShoots _instance = new ScreenShoots();
	private Activity _activity;

	public static ScreenShoots getInstance(Activity activity) {
		// Each call replaces the stored activity, so the scan uses the most recent caller's
		// activity.
		_instance._activity = activity;
		return _instance;
	}

	public void screenShootandScanFile(byte[] bts, String fileName, String path) {
		new File(path).mkdirs();
		File file = new File(path, fileName);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(bts);
		} catch (IOException e) {
			// A failed write escapes as an unchecked exception, so the scan is skipped.
			throw new RuntimeException(e);
		}
		MediaScannerConnection.scanFile(_activity, new String[] { file.getPath() }, null, null);
	}
}

/*
 * Robolectric tests run ToolManager against a shadowed activity and check its visible effects.
 * These are the written file bytes, the paths sent to the media scanner, toasts, and the chooser
 * and send intents it starts.
 */
package com.renlebex.tools.unitytools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.provider.MediaStore.Images.Media;
import com.unity3d.player.UnityPlayer;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ToolManagerTest {

	/**
	 * The activity is also stored in UnityPlayer.currentActivity, the host activity slot the
	 * tested code can read.
	 */
	Activity _activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
	ToolManager _tools = new ToolManager();

	Intent shared() {
		Intent chooser = shadowOf(_activity).getNextStartedActivity();
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		return send;
	}

	/**
	 * The fr-rFR qualifier gives the device a France locale, and the expected country is FR.
	 */
	@Test
	@Config(qualifiers = "fr-rFR")
	public void getPhoneGPSCountry() {
		assertEquals("FR", _tools.getPhoneGPSCountry());
	}

	@Test
	public void screenShoots() throws Exception {
		File file = new File(_activity.getFilesDir(), "shots/a.png");
		// The shots folder is not created beforehand, so this also checks that folders are made.
		_tools.screenShoots(new byte[] { 7 }, "a.png", file.getParent());
		assertArrayEquals(new byte[] { 7 }, Files.readAllBytes(file.toPath()));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
	}

	@Test
	public void shareImg() {
		File file = new File(_activity.getFilesDir(), "a.png");
		_tools.shareImg(file.getPath(), "Share");
		assertEquals(file.getPath(), ShadowToast.getTextOfLatestToast());
		// The file is never created, yet a content URI under the files path is still expected.
		assertEquals("content://com.renlebex.tools.unitytools.fileprovider/files/a.png", shared().getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void shareImage() {
		ContentValues values = new ContentValues();
		values.put(Media.DISPLAY_NAME, "a.png");
		// A MediaStore row is inserted so its DATA path can be passed in. The send stream is
		// expected to be that row's URI.
		var row = _activity.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
		var cursor = _activity.getContentResolver().query(row, new String[] { Media.DATA }, null, null, null);
		cursor.moveToFirst();
		_tools.shareImage(cursor.getString(0), "Share", "Look");
		cursor.close();
		Intent send = shared();
		assertEquals(row, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Look", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}

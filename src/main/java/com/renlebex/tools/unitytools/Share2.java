/*
 * Sends content through the system share chooser. Builder fills the type, stream URI, text and
 * title into one Share2, and shareBySystem then starts the chooser from the stored activity.
 */
package com.renlebex.tools.unitytools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Share2 {

	private Activity _activity;
	private String _title;
	/**
	 * The read-URI grant lets the chosen app open a content URI passed as the stream.
	 */
	private Intent _intent = new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

	public void shareBySystem() {
		_activity.startActivity(Intent.createChooser(_intent, _title));
	}

	public static class Builder {
		/**
		 * build returns this same object, so setter calls made after build still change it.
		 */
		private final Share2 _share = new Share2();

		public Builder(Activity activity) {
			_share._activity = activity;
		}

		public Builder setContentType(String contentType) {
			_share._intent.setType(contentType);
			return this;
		}

		public Builder setShareFileUri(Uri uri) {
			_share._intent.putExtra(Intent.EXTRA_STREAM, uri);
			return this;
		}

		public Builder setTitle(String title) {
			_share._title = title;
			return this;
		}

		public Builder setTextContent(String text) {
			_share._intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		public Share2 build() {
			return _share;
		}
	}
}

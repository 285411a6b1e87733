/*
 * Android helpers for Unity code: reading the device locale's country, saving screenshot bytes,
 * showing toasts and sharing images through the system chooser. Every public method gets its
 * context from getActivity, which reads the Unity activity reflectively from UnityPlayer on first
 * use and caches it. The two share methods build a shareable content URI in different ways, one
 * through MediaStore and one through a FileProvider.
 */
package com.renlebex.tools.unitytools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.Field;

public class ToolManager {

	private Activity _unityActivity;
	
	/**
	 * Only a non-null activity is cached, so after a failed reflective read the next call tries
	 * again.
	 */
	private Activity getActivity() {
        if (_unityActivity != null) return _unityActivity;
        // Read UnityPlayer.currentActivity reflectively
        try {
            Field activityField = UnityPlayer.class.getDeclaredField("currentActivity");
            _unityActivity = (Activity)activityField.get(null);
        } catch (IllegalAccessException re) {} 
          catch (NoSuchFieldException re) {}
        return _unityActivity;
    }
	
	private static Uri getImageContentUri(Context context, String imageFile) {
		// Below API 24 a plain file URI is returned; from API 24 on, file URIs cannot be passed to
		// other apps, so a MediaStore content URI is used instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return Uri.fromFile(new File(imageFile));
		} else {
			ContentResolver cr = context.getContentResolver();
			// Finds the MediaStore image row whose DATA column equals the given path.
			Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
					new String[] { imageFile }, null);
			Uri uri = null;

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
					uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
				}
				cursor.close();
			}
			// With no matching row, a new row is inserted for the path; insert can still return
			// null.
			if (uri == null) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, imageFile);
				uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
			return uri;
		}
	}

	/**
	 * 获取手机所属国家代码
	 */

	public String getPhoneGPSCountry() {
		// API 24 and up read the first locale of the list; older versions read the single locale
		// field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return getActivity().getResources().getConfiguration().getLocales().get(0).getCountry();
		} else {
			return getActivity().getResources().getConfiguration().locale.getCountry();
		}
	}

	/**
	 *
	 * @param bts byte
	 * @param fileName 文件名
	 * @param path 文件存储路径
	 */

	public void screenShoots(byte[] bts, String fileName,String path) {
		ScreenShoots.getInstance(getActivity()).screenShootandScanFile(bts, fileName,path);
	}

	public void shareImage(String path,String title,String text) {
		new Share2.Builder(getActivity()).setContentType("image/*")
				.setShareFileUri(getImageContentUri(getActivity(),path)).setTitle(title).setTextContent(text).build().shareBySystem();
	}

	/**
	 * 分享图片
	 */
	public void shareImg(String imgPath, String shareTitle) {
		// The toast shows the image path.
		showAndroidScreenToast(imgPath,Toast.LENGTH_LONG);
		File file =  new File(imgPath);
		// The authority must match a FileProvider declared for the app, and the file must lie
		// under one of its configured paths.
		Uri uri = FileProvider.getUriForFile(getActivity(),"com.renlebex.tools.unitytools.fileprovider",file);
        Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, uri);

		intent.setType("image/*");

		// Lets the chosen receiving app open the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		getActivity().startActivity(Intent.createChooser(intent, shareTitle));
	}

	public void showAndroidScreenToast(String msg,int length) {
		Toast.makeText(getActivity(),msg,length).show();
	}


}

// Stand-in for the game's obfuscated helper: hands on to androidx's FileProvider.
package h;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class b_2 {
	public static Uri c(Context context, String authority, File file) {
		return FileProvider.getUriForFile(context, authority, file);
	}
}

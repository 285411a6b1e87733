// Stand-in for Unity's player, the host of this plug-in: only its current activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}

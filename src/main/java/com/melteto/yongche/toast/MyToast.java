/*
 * Shows the string s as a short Toast using the given Context.
 */
package com.melteto.yongche.toast;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
	public static void AsToast(String s,Context con){
		Toast.makeText(con, s, Toast.LENGTH_SHORT).show();
	}
}

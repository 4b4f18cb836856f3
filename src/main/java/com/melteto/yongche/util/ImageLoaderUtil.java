/*
 * Initializes the shared ImageLoader once, passing the application context to DialogUtil for the
 * configuration so no activity is held.
 */
package com.melteto.yongche.util;

import android.content.Context;

import com.melteto.yongche.dialog.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ImageLoader初始化
 */
public class ImageLoaderUtil {

	/**
	 * 未初始化时按DialogUtil.configImageLoader的配置初始化,重复调用无影响
	 */
	public static void initImageLoader(Context context) {
		if (!ImageLoader.getInstance().isInited())
			DialogUtil.configImageLoader(context.getApplicationContext());
	}
}

/*
 * Loads a local image file into an ImageView through Picasso, resized to the given width and
 * height and center-cropped, with an error drawable when loading fails.
 */
package com.melteto.yongche.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melteto.yongche.R;

import java.io.File;

/**
 * 用 Picasso 加载本地图片的加载器
 */
public class PicassoImageLoader implements ImagePicker.ImageLoader {

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
		Picasso.with(activity).load(new File(path)).error(R.drawable.icon_error)
				.resize(width, height).centerCrop().into(imageView);
	}
}

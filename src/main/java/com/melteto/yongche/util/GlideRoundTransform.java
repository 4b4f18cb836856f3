/*
 * A Glide transformation that redraws a bitmap with rounded corners; the radius is given in dp and
 * converted to pixels once, in the constructor.
 */
package com.melteto.yongche.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆角图片,半径dp(头像用50即成圆形)
 */
public class GlideRoundTransform extends BitmapTransformation {
	private final float radius;

	public GlideRoundTransform(Context context, int dp) {
		super(context);
		radius = context.getResources().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
		if (source == null)
			return null;
		// The output keeps the source size and ignores outWidth and outHeight; a pooled bitmap is
		// reused when one is available, otherwise a new one is allocated.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null)
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
		return result;
	}

	@Override
	public String getId() {
		// The id includes the rounded pixel radius, so Glide caches different radii separately;
		// with density 2 and 10 dp the suffix is 20.
		return getClass().getName() + Math.round(radius);
	}
}

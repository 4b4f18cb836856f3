/*
 * Displays one image full screen, loading the URL extra with Glide. It then animates the image
 * from the thumbnail's on-screen rectangle, given by the extras, up to its full laid-out size. A
 * tap finishes with no exit transition.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;

/**
 * 查看大图：从缩略图在屏幕上的位置和大小（locationX、locationY、width、height）放大到全屏，点击关闭
 */
public class ImageActivity extends BaseActivity {
	ImageView iv_image;

	@Override
	protected void initView(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image);
		iv_image = (ImageView) findViewById(R.id.iv_image);
		Glide.with(this).load((String) getIntent().getSerializableExtra("URL")).into(iv_image);
	}

	@Override
	protected void setListener() {
		iv_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// 布局完成后，先缩放、平移到缩略图所在的矩形，再动画放大到全屏
		iv_image.post(new Runnable() {
			@Override
			public void run() {
				// post defers this until after layout; a zero width or height would make the scale
				// division meaningless, so the animation is skipped and the image simply appears.
				if (iv_image.getWidth() == 0 || iv_image.getHeight() == 0)
					return;
				int[] location = new int[2];
				iv_image.getLocationOnScreen(location);
				// A pivot at the top-left corner lets scale and translation line the view's corner
				// up with the thumbnail's. Example: a 200-wide thumbnail at x=40 over a 1080-wide
				// view at x=0 starts at scaleX 0.185 and translationX 40, then animates to 1 and
				// 0.
				iv_image.setPivotX(0);
				iv_image.setPivotY(0);
				iv_image.setScaleX((float) getIntent().getIntExtra("width", iv_image.getWidth()) / iv_image.getWidth());
				iv_image.setScaleY((float) getIntent().getIntExtra("height", iv_image.getHeight()) / iv_image.getHeight());
				iv_image.setTranslationX(getIntent().getIntExtra("locationX", location[0]) - location[0]);
				iv_image.setTranslationY(getIntent().getIntExtra("locationY", location[1]) - location[1]);
				iv_image.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
			}
		});
	}
}

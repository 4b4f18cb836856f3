/*
 * Lists the phone's images, newest first, in a three-column grid once read permission is granted.
 * The tapped image is returned as a single-item ArrayList<ImageItem> under ImagePicker's result
 * code and key. When ImagePicker's crop flag is on, the image is first cut to the focus aspect
 * ratio, scaled to the output size and saved as a JPEG in the cache directory. Back closes without
 * setting a result, so the caller sees RESULT_CANCELED.
 */
package com.melteto.yongche.imagepicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从手机相册选一张图片：按 ImagePicker 的设置裁剪后，以 resultCode 1004 返回
 * "extra_result_items" = ArrayList<ImageItem>
 */
public class ImageGridActivity extends BaseActivity {
	GridView gv_image_grid;
	TextView tv_image_grid_no; // 没有图片时的提示
	List<String> paths = new ArrayList<>();
	/**
	 * Android 13 (TIRAMISU) and later read images through READ_MEDIA_IMAGES; older versions use
	 * READ_EXTERNAL_STORAGE.
	 */
	String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
			: Manifest.permission.READ_EXTERNAL_STORAGE;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_image_grid);
		gv_image_grid = (GridView) findViewById(R.id.gv_image_grid);
		tv_image_grid_no = (TextView) findViewById(R.id.tv_image_grid_no);
		((TextView) findViewById(R.id.tv_hand)).setText("选择图片");
	}

	@Override
	protected void setListener() {
		findViewById(R.id.ll_hand_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gv_image_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ImageItem item = new ImageItem();
				// The result list holds exactly this one item, and the page closes right after
				// setting it.
				item.path = ImagePicker.getInstance().isCrop() ? crop(paths.get(position)) : paths.get(position);
				ArrayList<ImageItem> images = new ArrayList<>();
				images.add(item);
				Intent intent = new Intent();
				intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
				setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
				finish();
			}
		});
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
			loadImages();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array, as when the request is interrupted, is treated as a refusal.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			loadImages();
		} else {
			Toast("没有读取相册的权限");
			tv_image_grid_no.setVisibility(View.VISIBLE);
		}
	}

	/** 查询手机里的全部图片，最新的在前 */
	void loadImages() {
		// Cleared first so that a second load does not repeat entries.
		paths.clear();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				// Rows with no path, or whose file is gone, are skipped, so every grid cell points
				// to an existing file.
				if (path != null && new File(path).exists()) {
					paths.add(path);
				}
			}
			cursor.close();
		}
		tv_image_grid_no.setVisibility(paths.size() > 0 ? View.GONE : View.VISIBLE);
		gv_image_grid.setAdapter(new GridAdapter());
	}

	/** 裁剪：取图片中央与裁剪框同比例的区域，缩放到 outPutX × outPutY 后存成 jpg；失败时返回原图 */
	String crop(String path) {
		ImagePicker picker = ImagePicker.getInstance();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only reads the width and height, without loading pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// Finds the largest power of two that keeps both sides at or above the output size; e.g.
		// 4000×3000 with an 800×800 output stops at 2, since 3000/4 = 750 is below 800.
		while (options.outWidth / (options.inSampleSize * 2) >= picker.getOutPutX()
				&& options.outHeight / (options.inSampleSize * 2) >= picker.getOutPutY()) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap src = BitmapFactory.decodeFile(path, options);
		if (src == null) {
			return path;
		}
		float ratio = (float) picker.getFocusWidth() / picker.getFocusHeight();
		// Example: a 2000×1500 bitmap with ratio 1 gives a 1500×1500 cut at x offset 250 and y
		// offset 0, which is then scaled to 800×800.
		int w = Math.min(src.getWidth(), (int) (src.getHeight() * ratio));
		int h = Math.min(src.getHeight(), (int) (w / ratio));
		Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
		Bitmap out = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
		// A timestamped name gives each crop its own file.
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return path;
		}
	}

	class GridAdapter extends BaseAdapter {
		/**
		 * Used as both the cell's width and height and as the size passed to the loader.
		 */
		int size = getResources().getDisplayMetrics().widthPixels / 3; // 每行三张

		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells keep their layout and scale type; only the image is reloaded.
			ImageView iv = (ImageView) convertView;
			if (iv == null) {
				iv = new ImageView(ImageGridActivity.this);
				iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// ImagePicker's image loader must be set before this page opens, since it is used here
			// without a null check.
			ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this,
					paths.get(position), iv, size, size);
			return iv;
		}
	}
}

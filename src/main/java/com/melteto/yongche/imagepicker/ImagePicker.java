/*
 * Process-wide picker settings, created on the first getInstance call and kept in a static field,
 * so one caller's settings stay in place for the next caller. ImageGridActivity reads the image
 * loader, the crop flag, the focus size and the output size, and returns its result through
 * RESULT_CODE_ITEMS and EXTRA_RESULT_ITEMS.
 */
package com.melteto.yongche.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片选择的设置，单例：调用页面先在这里设置，再打开 ImageGridActivity（不带参数）
 */
public class ImagePicker {
	/** 选好图片后返回的 resultCode */
	public static final int RESULT_CODE_ITEMS = 1004;
	/** 返回的 ArrayList<ImageItem> 的 key */
	public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

	/** 图片加载器：网格里显示本地图片 */
	public interface ImageLoader {
		/**
		 * width and height are the grid cell size in pixels.
		 */
		void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
	}

	private static ImagePicker mInstance;
	/**
	 * Null until setImageLoader is called.
	 */
	private ImageLoader imageLoader;
	private boolean showCamera = true;    // 网格里是否显示拍照（本页不提供拍照，调用页面自己拍）
	private boolean crop = true;          // 是否裁剪
	private boolean saveRectangle = false;// 是否按矩形区域保存
	private int selectLimit = 9;          // 选中数量限制（本页只选一张）
	/**
	 * Cropping uses only the ratio of focusWidth to focusHeight, so 280×280 and 100×100 give the
	 * same square cut.
	 */
	private int focusWidth = 280;         // 裁剪框宽度
	private int focusHeight = 280;        // 裁剪框高度
	/**
	 * The output size is also the floor for the sampling step before cropping.
	 */
	private int outPutX = 800;            // 保存文件的宽度
	private int outPutY = 800;            // 保存文件的高度

	public static ImagePicker getInstance() {
		if (mInstance == null) {
			mInstance = new ImagePicker();
		}
		return mInstance;
	}

	public ImageLoader getImageLoader() { return imageLoader; }
	public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
	public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
	public boolean isCrop() { return crop; }
	public void setCrop(boolean crop) { this.crop = crop; }
	public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
	public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
	public int getFocusWidth() { return focusWidth; }
	public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
	public int getFocusHeight() { return focusHeight; }
	public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
	public int getOutPutX() { return outPutX; }
	public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
	public int getOutPutY() { return outPutY; }
	public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
}

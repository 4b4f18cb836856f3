package com.melteto.yongche.imagepicker;

import java.io.Serializable;

/**
 * 选中的一张图片，放在 "extra_result_items" 里返回给调用页面
 */
public class ImageItem implements Serializable {
	/**
	 * Serializable so an ArrayList of these can go in an Intent extra. The path is either the
	 * original file or a cropped copy in the cache directory.
	 */
	public String path; // 图片文件的绝对路径
}

/*
 * Splits a comma-separated list of image addresses and shows each entry in the ImageView at the
 * same position, adding one of two fixed query suffixes. main loads thumbnails through Glide. The
 * two max variants and UpdateCrwdfunding call ImageLoaderUtil.initImageLoader, then load the large
 * style through Universal Image Loader. The max variants also make each view open ImageActivity
 * with that entry's large URL and the view's screen bounds. Entries beyond the number of views are
 * ignored, and setImage and ChangImageView are separate helpers that toggle visibility or swap two
 * drawables.
 */
package com.melteto.yongche.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melteto.yongche.R;
import com.melteto.yongche.show.ImageActivity;

public class Main {
	// OSS image style suffixes for thumbnail and large image
	public static String MINICON="?x-oss-process=style/girl-52-60";
	public static String MAXICON="?x-oss-process=style/girl-600-800";
	/**
	 * Unlike the other loaders, this passes every entry to Glide without the RegularUtils.isURL
	 * check and leaves scale type and click handling alone. Example: "u1,u2" loads u1+MINICON into
	 * view 1 and u2+MINICON into view 2, while views 3 and 4 keep their current content.
	 */
	public static void main(String sourceStr,Context cont,ImageView iv_rankinglist_image1,ImageView iv_rankinglist_image2,ImageView iv_rankinglist_image3,ImageView iv_rankinglist_image4) {
        // String.split drops trailing empty strings, so "u1,u2," still yields two entries.
        String[] sourceStrArray = sourceStr.split(",");
        for (int i = 0; i < sourceStrArray.length; i++) {
        	System.out.println(sourceStrArray[i]);
            // The index picks the target view; any index from 4 upward falls to default and is
            // skipped.
            switch (i) {
			case 0:
				 Glide.with(cont).load(sourceStrArray[i]+MINICON).into(iv_rankinglist_image1);
				break;
			case 1:
				 Glide.with(cont).load(sourceStrArray[i]+MINICON).into(iv_rankinglist_image2);
				break;
			case 2:
				 Glide.with(cont).load(sourceStrArray[i]+MINICON).into(iv_rankinglist_image3);
				 break;
			case 3:
				 Glide.with(cont).load(sourceStrArray[i]+MINICON).into(iv_rankinglist_image4);
				 break;
			default:
				break;
			}
        }
	}
	public static void max(final String sourceStr,final Activity cont,final ImageView iv_rankinglist_image1,final ImageView iv_rankinglist_image2,final ImageView iv_rankinglist_image3,final ImageView iv_rankinglist_image4) {
		// Called first, so any set-up it does on the loader is finished before
		// ImageLoader.getInstance() is used below.
		ImageLoaderUtil.initImageLoader(cont);
		// Declared final because the click listeners below capture it and read it when tapped,
		// after this method has returned.
		final String[] sourceStrArray = sourceStr.split(",");
	    for (int i = 0; i < sourceStrArray.length; i++) {
	    	System.out.println(sourceStrArray[i]);
	        switch (i) {
			case 0:
				// The scale type is set even when the entry fails the URL check; in that case no
				// image is requested and the view keeps what it already showed.
				iv_rankinglist_image1.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image1);
				break;
			case 1:
				iv_rankinglist_image2.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image2);
				break;
			case 2:
				iv_rankinglist_image3.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image3);
				 break;
			case 3:
				iv_rankinglist_image4.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image4);
				 break;
			default:
				break;
			}
	    }
	    // All four listeners are attached whatever the list length; clicking a view that has no
	    // entry does nothing.
	    iv_rankinglist_image1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The large-style URL goes with the tapped view's screen position and size as
				// extras, so ImageActivity learns where the image sat on screen.
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[0]+MAXICON);
      			// getLocationOnScreen fills the two-element array with the view's x, then y, in
      			// screen pixels.
      			int[] location = new int[2];
				iv_rankinglist_image1.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image1.getWidth());
				intent.putExtra("height", iv_rankinglist_image1.getHeight());
                cont.startActivity(intent);
                // Passing 0 for both animations turns off the default activity transition, so
                // ImageActivity appears with no window animation.
                cont.overridePendingTransition(0,0);		
			}
	    });
	    iv_rankinglist_image2.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (sourceStrArray.length <= 1) return;// 这张图没有对应的地址
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[1]+MAXICON);
      			int[] location = new int[2];
				iv_rankinglist_image2.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image2.getWidth());
				intent.putExtra("height", iv_rankinglist_image2.getHeight());
                cont.startActivity(intent);
                cont.overridePendingTransition(0,0);		
			}
	    });
	    iv_rankinglist_image3.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (sourceStrArray.length <= 2) return;// 这张图没有对应的地址
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[2]+MAXICON);
      			int[] location = new int[2];
				iv_rankinglist_image3.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image3.getWidth());
				intent.putExtra("height", iv_rankinglist_image3.getHeight());
                cont.startActivity(intent);
                cont.overridePendingTransition(0,0);			
			}
	    });
	    iv_rankinglist_image4.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Example: for "u1,u2" the length is 2, so taps on this view and on view 3 return
				// before any Intent is built.
				if (sourceStrArray.length <= 3) return;// 这张图没有对应的地址
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[3]+MAXICON);
      			int[] location = new int[2];
				iv_rankinglist_image4.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image4.getWidth());
				intent.putExtra("height", iv_rankinglist_image4.getHeight());
                cont.startActivity(intent);
                cont.overridePendingTransition(0,0);			
			}
	    });
	}
	/**
	 * province must not be null, since equals is called on it; only an exact match with the
	 * literal shows the view, and any other value removes it from layout with GONE.
	 */
	public static void setImage(ImageView imageView,String province) {
		if(province.equals("湖南省")){
			imageView.setVisibility(View.VISIBLE);
		}else{
			imageView.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Three-view form of max. As there, clicking a view without an entry does nothing.
	 */
	public static void max(final String sourceStr,final Activity cont,final ImageView iv_rankinglist_image1,final ImageView iv_rankinglist_image2,final ImageView iv_rankinglist_image3) {
		// Same flow as the four-view max, using indexes 0 to 2 only; a fourth or later entry is
		// split but never shown.
		ImageLoaderUtil.initImageLoader(cont);
		final String[] sourceStrArray = sourceStr.split(",");
	    for (int i = 0; i < sourceStrArray.length; i++) {
	    	System.out.println(sourceStrArray[i]);
	        switch (i) {
			case 0:
				iv_rankinglist_image1.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image1);
				break;
			case 1:
				iv_rankinglist_image2.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image2);
				break;
			case 2:
				iv_rankinglist_image3.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image3);
				 break;
			default:
				break;
			}
	    }
	    // setOnClickListener replaces any listener set earlier on the view, such as one attached
	    // by the four-view form.
	    iv_rankinglist_image1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[0]+MAXICON);
      			int[] location = new int[2];
				iv_rankinglist_image1.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image1.getWidth());
				intent.putExtra("height", iv_rankinglist_image1.getHeight());
                cont.startActivity(intent);
                cont.overridePendingTransition(0,0);		
			}
	    });
	    iv_rankinglist_image2.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (sourceStrArray.length <= 1) return;// 这张图没有对应的地址
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[1]+MAXICON);
      			int[] location = new int[2];
				iv_rankinglist_image2.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image2.getWidth());
				intent.putExtra("height", iv_rankinglist_image2.getHeight());
                cont.startActivity(intent);
                cont.overridePendingTransition(0,0);		
			}
	    });
	    iv_rankinglist_image3.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (sourceStrArray.length <= 2) return;// 这张图没有对应的地址
				Intent intent=new Intent(cont, ImageActivity.class);
      			intent.putExtra("URL", sourceStrArray[2]+MAXICON);
      			int[] location = new int[2];
				iv_rankinglist_image3.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_rankinglist_image3.getWidth());
				intent.putExtra("height", iv_rankinglist_image3.getHeight());
                cont.startActivity(intent);
                cont.overridePendingTransition(0,0);			
			}
	    });
	}
	/**
	 * Loads the same large-style images as the three-view max but attaches no click listeners, so
	 * taps keep whatever behaviour the views already had.
	 */
	public static void UpdateCrwdfunding(String sourceStr,Activity cont,ImageView iv_rankinglist_image1,ImageView iv_rankinglist_image2,ImageView iv_rankinglist_image3) {
		ImageLoaderUtil.initImageLoader(cont);
		String[] sourceStrArray = sourceStr.split(",");
	    for (int i = 0; i < sourceStrArray.length; i++) {
	    	System.out.println(sourceStrArray[i]);
	        switch (i) {
			case 0:
				iv_rankinglist_image1.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image1);
				break;
			case 1:
				iv_rankinglist_image2.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image2);
				break;
			case 2:
				iv_rankinglist_image3.setScaleType(ScaleType.CENTER_CROP);
				if (RegularUtils.isURL(sourceStrArray[i])) 
					ImageLoader.getInstance().displayImage(sourceStrArray[i]+MAXICON, iv_rankinglist_image3);
				 break;
			default:
				break;
			}
	    }
	}
	/**
	 * no==1 gives the second view R.drawable.chos and the first R.drawable.gray, no==2 does the
	 * reverse, and any other value changes neither view.
	 */
	public static void ChangImageView(ImageView imageview1,ImageView imageview2,int no) {
		if (no==1) {
			imageview2.setImageResource(R.drawable.chos);
			imageview1.setImageResource(R.drawable.gray);
		}else if(no==2){
			imageview1.setImageResource(R.drawable.chos);
			imageview2.setImageResource(R.drawable.gray);
		}
	}
	
}

/*
 * Adds no behaviour to ScrollView. Only its type matters: ScrollLayout searches its children for
 * the first instance of this class and reads its scroll position.
 */
package com.melteto.yongche.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollLayout 面板里的内容滚动视图；面板据它是否滚到顶决定拖面板还是滚内容，它的滚动经 ScrollLayout 的 onChildScroll 通知
 */
public class ContentScrollView extends ScrollView {

	public ContentScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

package com.melteto.yongche.swipebacklayout;

import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView中Item中子控件的触摸事件的回调
 */
public interface BGAOnRVItemChildTouchListener {
    /**
     * 当RecyclerView中的Item中的某个子控件被触摸时的回调
     *
     * @param holder    触发触摸事件的Item的ViewHolder
     * @param childView 触发触摸事件的Item内的子控件
     * @param event     触摸事件
     * @return 当前触摸事件是否处理, true为处理, false为不处理
     */
    boolean onRvItemChildTouch(BGARecyclerViewHolder holder, View childView, MotionEvent event);
}

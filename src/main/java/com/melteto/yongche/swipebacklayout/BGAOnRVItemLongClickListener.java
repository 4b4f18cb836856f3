package com.melteto.yongche.swipebacklayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView的Item的长按事件
 */
public interface BGAOnRVItemLongClickListener {

    /**
     * 长按Item的回调
     *
     * @param parent            recyclerView对象
     * @param itemView          被长按的child
     * @param position       被长按的Item的position
     * @return 是否消费该长按事件
     */
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}

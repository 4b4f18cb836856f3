package com.melteto.yongche.swipebacklayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView的Item的点击事件
 */
public interface BGAOnRVItemClickListener {

    /**
     * 点击Item的回调
     *
     * @param parent            RecyclerView对象
     * @param itemView          点击的child
     * @param position       点击的Item的position
     */
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}

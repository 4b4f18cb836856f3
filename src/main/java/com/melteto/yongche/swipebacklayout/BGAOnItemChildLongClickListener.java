package com.melteto.yongche.swipebacklayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item中子控件的长点击事件。
 * <p/>如果想给Item中的某个按钮或者TextView设置长点击事件而又不想使用ListView或者RecyclerView自带的Item长点击事件，
 * <p/>可以用这种方式，原理是给每个Item中的子控件的设置不同的id
 */
public interface BGAOnItemChildLongClickListener {
    /**
     * 当child被长点击的时候回调（给不同的id，防止被前面的容器覆盖）
     *
     * @param parent    如果是RecyclerView就是RecyclerView对象，如果是ListView就是AdapterView对象
     * @param childView 被点击的child
     * @param position  Item的位置
     */
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}

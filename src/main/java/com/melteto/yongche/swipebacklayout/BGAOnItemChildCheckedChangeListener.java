package com.melteto.yongche.swipebacklayout;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Item中的CheckBox和Switch状态改变的回调，当多个CheckBox或者Switch放在一个Item中，如果想每个都设置状态改变的监听
 * <p/>并且知道哪个Item哪个控件被改变了，可以设置方相应的tag，然后在回调方法中继续判断
 */
public interface BGAOnItemChildCheckedChangeListener {
    /**
     * 当某个Item中的CheckBox或者Switch状态改变的时候触发
     *
     * @param parent    如果是RecyclerView就是RecyclerView对象，如果是ListView就是AdapterView对象
     * @param childView 当前状态改变的Item中的CheckBox或者Switch
     * @param position  当前状态改变的Item的位置
     * @param isChecked 状态改变后是否为check
     */
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position,
                                   boolean isChecked);
}

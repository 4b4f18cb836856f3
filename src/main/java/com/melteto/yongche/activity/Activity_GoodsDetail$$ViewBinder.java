/*
 * Connects an Activity_GoodsDetail to its layout. bind looks up each annotated view by id and
 * stores it in the matching field of the target. It also sends taps on the exchange button and on
 * the back area to the target's click method, and unbind clears those fields again. bind must run
 * after the target's layout is set, because each lookup is required and fails with the quoted
 * description if its id is absent from the source.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_GoodsDetail$$ViewBinder<T extends Activity_GoodsDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goodsdetail_province, "field 'tv_goodsdetail_province'");
    target.tv_goodsdetail_province = finder.castView(view, R.id.tv_goodsdetail_province, "field 'tv_goodsdetail_province'");
    view = finder.findRequiredView(source, R.id.tv_goodsdetail_type, "field 'tv_goodsdetail_type'");
    target.tv_goodsdetail_type = finder.castView(view, R.id.tv_goodsdetail_type, "field 'tv_goodsdetail_type'");
    view = finder.findRequiredView(source, R.id.tv_goodsdetail_expiry, "field 'tv_goodsdetail_expiry'");
    target.tv_goodsdetail_expiry = finder.castView(view, R.id.tv_goodsdetail_expiry, "field 'tv_goodsdetail_expiry'");
    view = finder.findRequiredView(source, R.id.tv_newhand, "field 'tv_newhand'");
    target.tv_newhand = finder.castView(view, R.id.tv_newhand, "field 'tv_newhand'");
    view = finder.findRequiredView(source, R.id.iv_goodsdetail_icon, "field 'iv_goodsdetail_icon'");
    target.iv_goodsdetail_icon = finder.castView(view, R.id.iv_goodsdetail_icon, "field 'iv_goodsdetail_icon'");
    view = finder.findRequiredView(source, R.id.tv_goodsdetail_title, "field 'tv_goodsdetail_title'");
    target.tv_goodsdetail_title = finder.castView(view, R.id.tv_goodsdetail_title, "field 'tv_goodsdetail_title'");
    // The exchange button is both a field and a click source, so the one view found here is stored
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.btn_goodsdetail_dh, "field 'btn_goodsdetail_dh' and method 'click'");
    target.btn_goodsdetail_dh = finder.castView(view, R.id.btn_goodsdetail_dh, "field 'btn_goodsdetail_dh'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goodsdetail_price, "field 'tv_goodsdetail_price'");
    target.tv_goodsdetail_price = finder.castView(view, R.id.tv_goodsdetail_price, "field 'tv_goodsdetail_price'");
    // The back area is only a click source with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_newhand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_goodsdetail_province = null;
    target.tv_goodsdetail_type = null;
    target.tv_goodsdetail_expiry = null;
    target.tv_newhand = null;
    target.iv_goodsdetail_icon = null;
    target.tv_goodsdetail_title = null;
    target.btn_goodsdetail_dh = null;
    target.tv_goodsdetail_price = null;
  }
}

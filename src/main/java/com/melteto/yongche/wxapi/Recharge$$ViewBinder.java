/*
 * Wires the views of a Recharge activity to its fields and click handler, using the ButterKnife
 * finder. bind() looks up each view id in the source, casts it into the matching target field, and
 * gives four views a click listener that forwards to target.click(View). unbind() clears the five
 * view fields. The Recharge class names these ids and handler in its annotations.
 */
package com.melteto.yongche.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Recharge$$ViewBinder<T extends Recharge> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.gv_recharge_cz, "field 'gv_recharge_cz'");
    target.gv_recharge_cz = finder.castView(view, R.id.gv_recharge_cz, "field 'gv_recharge_cz'");
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_hand_right' and method 'click'");
    target.tv_hand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_hand_right'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls click() once. The same applies to each of the four listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btn_chongzhi' and method 'click'");
    target.btn_chongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btn_chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_hand_right and ll_hand_back have no target field; only their click is routed to click().
    view = finder.findRequiredView(source, R.id.iv_hand_right, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind() stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.gv_recharge_cz = null;
    target.tv_hand_right = null;
    target.tv_money = null;
    target.btn_chongzhi = null;
  }
}

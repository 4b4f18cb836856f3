/*
 * Looks up three required views from the source and stores them in the target's fields, and sends
 * clicks on two more views to the target's click method through debouncing listeners. Unbind
 * clears only the three fields and leaves the listeners attached.
 */
package com.melteto.yongche.wxapi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class PreTelBills$$ViewBinder<T extends PreTelBills> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_base_money, "field 'tv_base_money'");
    target.tv_base_money = finder.castView(view, R.id.tv_base_money, "field 'tv_base_money'");
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    // The last argument is the description used in the error when the view is missing, so it names
    // the method rather than a field.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_base_money, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.tv_base_money = null;
    target.rl_hand = null;
  }
}

/*
 * Connects Activity_BBT's four fields to their views and sends taps on the apply button and the
 * back row to target.click, following ButterKnife's binder form. unbind nulls only the fields,
 * leaving both listeners attached.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_BBT$$ViewBinder<T extends Activity_BBT> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view both fills a field and gets a listener, so the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_bbt_shenqing, "field 'tv_bbt_shenqing' and method 'click'");
    target.tv_bbt_shenqing = finder.castView(view, R.id.tv_bbt_shenqing, "field 'tv_bbt_shenqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.tv_bbt_status, "field 'tv_bbt_status'");
    target.tv_bbt_status = finder.castView(view, R.id.tv_bbt_status, "field 'tv_bbt_status'");
    // The back row only receives a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_bbt_shenqing = null;
    target.tv_hand = null;
    target.rl_hand = null;
    target.tv_bbt_status = null;
  }
}

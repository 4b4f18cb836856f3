/*
 * Connects Activity_HITEA to its inflated layout: bind looks up three views by id, casts each into
 * the activity's field and routes taps on the back row to click through a debouncing listener;
 * unbind clears those three fields again.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_HITEA$$ViewBinder<T extends Activity_HITEA> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_hitea_num, "field 'tv_hitea_num'");
    target.tv_hitea_num = finder.castView(view, R.id.tv_hitea_num, "field 'tv_hitea_num'");
    view = finder.findRequiredView(source, R.id.lv_hitea, "field 'lv_hitea'");
    target.lv_hitea = finder.castView(view, R.id.lv_hitea, "field 'lv_hitea'");
    // The back row is looked up only to attach its listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.tv_hitea_num = null;
    target.lv_hitea = null;
  }
}

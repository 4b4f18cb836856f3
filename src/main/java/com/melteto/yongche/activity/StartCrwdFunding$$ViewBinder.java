/*
 * Binds six StartCrwdFunding fields to the layout: the title, an area label, three text inputs and
 * an image view. bind casts each found view into its field. It attaches debounced listeners to the
 * image, the back row and the next button, all calling click. unbind clears the six fields.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class StartCrwdFunding$$ViewBinder<T extends StartCrwdFunding> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_start_area, "field 'tv_start_area'");
    target.tv_start_area = finder.castView(view, R.id.tv_start_area, "field 'tv_start_area'");
    view = finder.findRequiredView(source, R.id.et_start_name, "field 'et_start_name'");
    target.et_start_name = finder.castView(view, R.id.et_start_name, "field 'et_start_name'");
    view = finder.findRequiredView(source, R.id.et_start_address, "field 'et_start_address'");
    target.et_start_address = finder.castView(view, R.id.et_start_address, "field 'et_start_address'");
    view = finder.findRequiredView(source, R.id.et_start_days, "field 'et_start_days'");
    target.et_start_days = finder.castView(view, R.id.et_start_days, "field 'et_start_days'");
    // The image view is both stored and clickable, so a single lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_start_img, "field 'iv_start_img' and method 'click'");
    target.iv_start_img = finder.castView(view, R.id.iv_start_img, "field 'iv_start_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back row and the next button are click sources only and are never stored, unlike the
    // image above.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are reset; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.tv_start_area = null;
    target.et_start_name = null;
    target.et_start_address = null;
    target.et_start_days = null;
    target.iv_start_img = null;
  }
}

/*
 * ButterKnife binder for License. It fills rl_hand, tv_hand and iv_license_jz from required views
 * and sends clicks on the photo, the back area and the submit button to target.click through a
 * debouncing listener. unbind() clears only the three stored fields. If any id is missing from the
 * layout, bind() fails.
 */
package com.melteto.yongche.processing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class License$$ViewBinder<T extends License> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    // The photo view is both stored and clickable, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_license_jz, "field 'iv_license_jz' and method 'click'");
    target.iv_license_jz = finder.castView(view, R.id.iv_license_jz, "field 'iv_license_jz'");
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
    // Submit is clicked but not stored, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.btn_license_tijiao, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_hand = null;
    target.tv_hand = null;
    target.iv_license_jz = null;
  }
}

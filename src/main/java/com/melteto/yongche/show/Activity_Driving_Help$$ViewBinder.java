/*
 * ButterKnife binder for Activity_Driving_Help. It fills seven fields from required views, and
 * makes the photo view, the submit button and the back area call target.click through a debouncing
 * listener that filters rapid repeat clicks. unbind() sets the seven fields to null and leaves the
 * listeners on the views. Any id missing from the layout makes bind() fail at once.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_Driving_Help$$ViewBinder<T extends Activity_Driving_Help> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_driving_status, "field 'tv_driving_status'");
    target.tv_driving_status = finder.castView(view, R.id.tv_driving_status, "field 'tv_driving_status'");
    view = finder.findRequiredView(source, R.id.tv_driving_shenhe, "field 'tv_driving_shenhe'");
    target.tv_driving_shenhe = finder.castView(view, R.id.tv_driving_shenhe, "field 'tv_driving_shenhe'");
    view = finder.findRequiredView(source, R.id.et_driving_no, "field 'et_driving_no'");
    target.et_driving_no = finder.castView(view, R.id.et_driving_no, "field 'et_driving_no'");
    // The photo view is stored and clickable, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_driving_pic, "field 'iv_driving_pic' and method 'click'");
    target.iv_driving_pic = finder.castView(view, R.id.iv_driving_pic, "field 'iv_driving_pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The submit button is also stored because the page hides it through hideForm().
    view = finder.findRequiredView(source, R.id.btn_driving_tijiao, "field 'btn_driving_tijiao' and method 'click'");
    target.btn_driving_tijiao = finder.castView(view, R.id.btn_driving_tijiao, "field 'btn_driving_tijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back area is clicked but not stored.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_hand = null;
    target.tv_hand = null;
    target.tv_driving_status = null;
    target.tv_driving_shenhe = null;
    target.et_driving_no = null;
    target.iv_driving_pic = null;
    target.btn_driving_tijiao = null;
  }
}

/*
 * ButterKnife binder for Activity_complaints. bind finds the four required views by id and casts
 * them into the target's fields. It then puts debounced listeners on the back, car and submit
 * views, and each one calls target.click. unbind nulls the four fields again.
 */
package com.melteto.yongche.added;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_complaints$$ViewBinder<T extends Activity_complaints> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails during bind with this description.
    view = finder.findRequiredView(source, R.id.tv_complaints_num, "field 'tv_complaints_num'");
    target.tv_complaints_num = finder.castView(view, R.id.tv_complaints_num, "field 'tv_complaints_num'");
    view = finder.findRequiredView(source, R.id.et_complaints_tc, "field 'et_complaints_tc'");
    target.et_complaints_tc = finder.castView(view, R.id.et_complaints_tc, "field 'et_complaints_tc'");
    view = finder.findRequiredView(source, R.id.tv_newhand, "field 'tv_newhand'");
    target.tv_newhand = finder.castView(view, R.id.tv_newhand, "field 'tv_newhand'");
    view = finder.findRequiredView(source, R.id.gv_complaints_cjwt, "field 'gv_complaints_cjwt'");
    target.gv_complaints_cjwt = finder.castView(view, R.id.gv_complaints_cjwt, "field 'gv_complaints_cjwt'");
    view = finder.findRequiredView(source, R.id.ll_newhand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The car row reaches the same click method as the back and submit views; click tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.ll_complaints_car, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complaints_tj, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only field references are cleared; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_complaints_num = null;
    target.et_complaints_tc = null;
    target.tv_newhand = null;
    target.gv_complaints_cjwt = null;
  }
}

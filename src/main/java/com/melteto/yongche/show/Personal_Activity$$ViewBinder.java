/*
 * Binds three view fields of Personal_Activity to their views in the layout, and sends clicks on
 * the message row and the like row to the activity's click method. unbind clears the three fields.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Personal_Activity$$ViewBinder<T extends Personal_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires the id to be present in the layout. The description string names
    // the field or method in the error it reports when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_personal_zan_num, "field 'tv_personal_zan_num'");
    target.tv_personal_zan_num = finder.castView(view, R.id.tv_personal_zan_num, "field 'tv_personal_zan_num'");
    view = finder.findRequiredView(source, R.id.lv_personal_ly, "field 'lv_personal_ly'");
    target.lv_personal_ly = finder.castView(view, R.id.lv_personal_ly, "field 'lv_personal_ly'");
    view = finder.findRequiredView(source, R.id.iv_personal_zan_num, "field 'iv_personal_zan_num'");
    target.iv_personal_zan_num = finder.castView(view, R.id.iv_personal_zan_num, "field 'iv_personal_zan_num'");
    view = finder.findRequiredView(source, R.id.ll_personal_liuyan, "method 'click'");
    // Rapid repeated taps are collapsed by DebouncingOnClickListener. Each row passes its own
    // view, so click can switch on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_personal_zan, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here. The click listeners stay on the two row views.
   */
  @Override public void unbind(T target) {
    target.tv_personal_zan_num = null;
    target.lv_personal_ly = null;
    target.iv_personal_zan_num = null;
  }
}

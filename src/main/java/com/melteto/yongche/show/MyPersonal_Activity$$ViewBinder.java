/*
 * Connects the profile activity's annotated fields and click handler to views found in the given
 * source. bind looks up three required views, casts them into the target's fields, and attaches
 * one click listener to each of two layout rows, both calling target.click. unbind clears those
 * three fields.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class MyPersonal_Activity$$ViewBinder<T extends MyPersonal_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted label names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_personal_zan_num, "field 'tv_personal_zan_num'");
    target.tv_personal_zan_num = finder.<TextView>castView(view, R.id.tv_personal_zan_num, "field 'tv_personal_zan_num'");
    view = finder.findRequiredView(source, R.id.lv_personal_ly, "field 'lv_personal_ly'");
    target.lv_personal_ly = finder.<ListView>castView(view, R.id.lv_personal_ly, "field 'lv_personal_ly'");
    view = finder.findRequiredView(source, R.id.iv_personal_zan_num, "field 'iv_personal_zan_num'");
    target.iv_personal_zan_num = finder.<ImageView>castView(view, R.id.iv_personal_zan_num, "field 'iv_personal_zan_num'");
    view = finder.findRequiredView(source, R.id.ll_personal_liuyan, "method 'click'");
    // DebouncingOnClickListener drops taps that come too soon after one already handled, so rapid
    // double taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_zan, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_personal_zan_num = null;
    target.lv_personal_ly = null;
    target.iv_personal_zan_num = null;
  }
}

/*
 * Connects the activity's views and click handling to the layout. bind looks up each view by id in
 * source, casts five of them into the target's fields, and attaches a debounced click listener to
 * the three image views and the back and end controls. Every listener forwards the tapped view to
 * target.click, which tells them apart by id. unbind sets those five fields back to null.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Change_Activity$$ViewBinder<T extends Change_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent, and castView fails when the view has the wrong
   * type; the description string names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_manifesto_img2, "field 'iv_manifesto_img2' and method 'click'");
    target.iv_manifesto_img2 = finder.castView(view, R.id.iv_manifesto_img2, "field 'iv_manifesto_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_manifesto_img1, "field 'iv_manifesto_img1' and method 'click'");
    target.iv_manifesto_img1 = finder.castView(view, R.id.iv_manifesto_img1, "field 'iv_manifesto_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_manifesto_xy, "field 'et_manifesto_xy'");
    target.et_manifesto_xy = finder.castView(view, R.id.et_manifesto_xy, "field 'et_manifesto_xy'");
    view = finder.findRequiredView(source, R.id.iv_manifesto_img3, "field 'iv_manifesto_img3' and method 'click'");
    target.iv_manifesto_img3 = finder.castView(view, R.id.iv_manifesto_img3, "field 'iv_manifesto_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manifesto_text_num, "field 'tv_manifesto_text_num'");
    target.tv_manifesto_text_num = finder.castView(view, R.id.tv_manifesto_text_num, "field 'tv_manifesto_text_num'");
    // The back and end controls have no field on the target, so only the listener is attached to
    // them.
    view = finder.findRequiredView(source, R.id.ll_manifesto_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_manifesto_end, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * This only clears the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_manifesto_img2 = null;
    target.iv_manifesto_img1 = null;
    target.et_manifesto_xy = null;
    target.iv_manifesto_img3 = null;
    target.tv_manifesto_text_num = null;
  }
}

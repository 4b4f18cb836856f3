/*
 * Connects Activity_aptitude to its layout. Four views are cast into fields, and three clickable
 * views (the code button, the back row and the confirm button) all route to the same click method
 * through debouncing listeners; click tells them apart by view id. unbind clears only the four
 * fields.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_aptitude$$ViewBinder<T extends Activity_aptitude> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_aptitude_phone, "field 'tv_aptitude_phone'");
    target.tv_aptitude_phone = finder.castView(view, R.id.tv_aptitude_phone, "field 'tv_aptitude_phone'");
    view = finder.findRequiredView(source, R.id.et_aptitude_code, "field 'et_aptitude_code'");
    target.et_aptitude_code = finder.castView(view, R.id.et_aptitude_code, "field 'et_aptitude_code'");
    // The code button is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_aptitude_code, "field 'btn_aptitude_code' and method 'click'");
    target.btn_aptitude_code = finder.castView(view, R.id.btn_aptitude_code, "field 'btn_aptitude_code'");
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
    // The confirm button is bound only for clicks; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_aptitude_ok, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.tv_aptitude_phone = null;
    target.et_aptitude_code = null;
    target.btn_aptitude_code = null;
  }
}

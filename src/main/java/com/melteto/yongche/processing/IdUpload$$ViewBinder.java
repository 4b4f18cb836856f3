/*
 * ButterKnife view binder for IdUpload. bind() looks up each required view by id, casts it into
 * the matching package-visible field of the target, and sends clicks on the two photo views, the
 * back area and the submit button to target.click through a debouncing listener. unbind() sets the
 * six fields back to null but leaves the click listeners on the views. Every lookup is required,
 * so a layout that lacks one of these ids fails at bind time.
 */
package com.melteto.yongche.processing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class IdUpload$$ViewBinder<T extends IdUpload> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only names this binding in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.et_idupload_name, "field 'et_idupload_name'");
    target.et_idupload_name = finder.castView(view, R.id.et_idupload_name, "field 'et_idupload_name'");
    view = finder.findRequiredView(source, R.id.et_idupload_idcard, "field 'et_idupload_idcard'");
    target.et_idupload_idcard = finder.castView(view, R.id.et_idupload_idcard, "field 'et_idupload_idcard'");
    // This view is stored and also gets a click listener, so one lookup serves both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.iv_idupload_zm, "field 'iv_idupload_zm' and method 'click'");
    target.iv_idupload_zm = finder.castView(view, R.id.iv_idupload_zm, "field 'iv_idupload_zm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idupload_fm, "field 'iv_idupload_fm' and method 'click'");
    target.iv_idupload_fm = finder.castView(view, R.id.iv_idupload_fm, "field 'iv_idupload_fm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back area and the submit button are clicked but never stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_idupload_tijiao, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Drops the view references held by the target; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rl_hand = null;
    target.tv_hand = null;
    target.et_idupload_name = null;
    target.et_idupload_idcard = null;
    target.iv_idupload_zm = null;
    target.iv_idupload_fm = null;
  }
}

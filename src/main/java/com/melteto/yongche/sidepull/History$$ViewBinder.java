/*
 * Connects the views of a History screen to its fields and routes clicks to its click method. Each
 * view is looked up by id in the source, cast to the field's type and stored on the target. Clicks
 * on tv_hand_right and ll_hand_back both go to target.click through debouncing listeners. unbind
 * clears the four fields.
 */
package com.melteto.yongche.sidepull;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class History$$ViewBinder<T extends History> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so the error raised when the id is
    // absent says which binding needs it.
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_hand_right' and method 'click'");
    target.tv_hand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_hand_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lv_history'");
    target.lv_history = finder.castView(view, R.id.lv_history, "field 'lv_history'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.ll_xcdd, "field 'll_xcdd'");
    target.ll_xcdd = finder.castView(view, R.id.ll_xcdd, "field 'll_xcdd'");
    // ll_hand_back gets only a click listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_hand_right = null;
    target.lv_history = null;
    target.tv_hand = null;
    target.ll_xcdd = null;
  }
}

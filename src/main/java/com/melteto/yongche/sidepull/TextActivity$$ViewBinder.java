/*
 * Connects TextActivity's text and tv_hand fields to their views by id and sends clicks on the
 * back area to click() through a debouncing listener that drops rapid repeat taps. unbind nulls
 * both fields but leaves the listener on the view.
 */
package com.melteto.yongche.sidepull;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class TextActivity$$ViewBinder<T extends TextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_cont, "field 'text'");
    target.text = finder.castView(view, R.id.tv_cont, "field 'text'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.tv_hand = null;
  }
}

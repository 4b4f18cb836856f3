/*
 * ButterKnife binder for Activity_AboutUs. bind looks up the version TextView and stores it in the
 * target's field, then puts click listeners on the back row and the two hotline labels, and each
 * listener forwards to target.click. findRequiredView throws if an id is missing, so the layout
 * must contain all four views. unbind clears only the TextView field and leaves the listeners on
 * their views.
 */
package com.melteto.yongche.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_AboutUs$$ViewBinder<T extends Activity_AboutUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_aboutus_v, "field 'tv_aboutus_v'");
    target.tv_aboutus_v = finder.castView(view, R.id.tv_aboutus_v, "field 'tv_aboutus_v'");
    view = finder.findRequiredView(source, R.id.ll_aboutus_back, "method 'click'");
    // The debouncing listener ignores rapid repeat taps before it calls target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aboutus_zhaoshang, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aboutus_kefu, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_aboutus_v = null;
  }
}

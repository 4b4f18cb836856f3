/*
 * Connects an Activity_HomePage to its layout. bind stores the user-list text view in its field
 * and makes taps on the back area, the image and the "my" text all call the target's click, which
 * tells them apart by id. Each lookup is required and fails with the quoted description if the id
 * is missing; unbind clears the single field.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_HomePage$$ViewBinder<T extends Activity_HomePage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_homepage_user, "field 'tv_homepage_user'");
    target.tv_homepage_user = finder.castView(view, R.id.tv_homepage_user, "field 'tv_homepage_user'");
    view = finder.findRequiredView(source, R.id.ll_homepage_back, "method 'click'");
    // Each listener debounces, dropping a click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_homepage, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_homepage_my, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_homepage_user = null;
  }
}

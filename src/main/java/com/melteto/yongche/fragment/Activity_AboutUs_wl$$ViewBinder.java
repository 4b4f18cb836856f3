/*
 * ButterKnife binder for Activity_AboutUs_wl. bind stores the version TextView in the target and
 * sends clicks on the back row and the customer service label to target.click through debouncing
 * listeners. Both ids must exist in the layout, or findRequiredView throws. unbind nulls only the
 * TextView field.
 */
package com.melteto.yongche.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_AboutUs_wl$$ViewBinder<T extends Activity_AboutUs_wl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_aboutus_wl_v, "field 'tv_aboutus_wl_v'");
    target.tv_aboutus_wl_v = finder.castView(view, R.id.tv_aboutus_wl_v, "field 'tv_aboutus_wl_v'");
    view = finder.findRequiredView(source, R.id.ll_aboutus_wl_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aboutus_wl_kefu, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_aboutus_wl_v = null;
  }
}

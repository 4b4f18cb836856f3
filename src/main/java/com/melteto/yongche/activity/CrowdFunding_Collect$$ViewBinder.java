/*
 * Binds the collection screen's ListView, status text and back button, and nulls the two fields on
 * unbind.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class CrowdFunding_Collect$$ViewBinder<T extends CrowdFunding_Collect> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_collect, "field 'lv_collect'");
    target.lv_collect = finder.castView(view, R.id.lv_collect, "field 'lv_collect'");
    // The layout id ends in an underscore while the field name does not. The description string
    // names the field, so errors mention tv_collect_status.
    view = finder.findRequiredView(source, R.id.tv_collect_status_, "field 'tv_collect_status'");
    target.tv_collect_status = finder.castView(view, R.id.tv_collect_status_, "field 'tv_collect_status'");
    // The back container has no field; its debounced listener only forwards taps to target.click.
    view = finder.findRequiredView(source, R.id.ll_collect_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv_collect = null;
    target.tv_collect_status = null;
  }
}

/*
 * Wires Activity_site's views and click handlers into its fields when ButterKnife binds it, and
 * clears those fields on unbind. Each view is looked up by id through the Finder and cast into the
 * matching field. All four clickable views forward to the one target.click method, which tells
 * them apart by id.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_site$$ViewBinder<T extends Activity_site> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.lv_site_area, "field 'lv_site_area'");
    target.lv_site_area = finder.castView(view, R.id.lv_site_area, "field 'lv_site_area'");
    view = finder.findRequiredView(source, R.id.tv_site_city, "field 'tv_site_city'");
    target.tv_site_city = finder.castView(view, R.id.tv_site_city, "field 'tv_site_city'");
    view = finder.findRequiredView(source, R.id.tv_site_all, "field 'tv_site_all' and method 'click'");
    target.tv_site_all = finder.castView(view, R.id.tv_site_all, "field 'tv_site_all'");
    // The debouncing listener ignores a click that comes right after another, so a double tap runs
    // click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_site_site, "field 'lv_site_site'");
    target.lv_site_site = finder.castView(view, R.id.lv_site_site, "field 'lv_site_site'");
    // The back, city and search rows are bound only for clicks, so they get no field and nothing
    // to null in unbind.
    view = finder.findRequiredView(source, R.id.ll_site_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_site_city, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_site_seek, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lv_site_area = null;
    target.tv_site_city = null;
    target.tv_site_all = null;
    target.lv_site_site = null;
  }
}

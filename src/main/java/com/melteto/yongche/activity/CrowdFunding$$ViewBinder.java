/*
 * Binds the CrowdFunding screen's views and click handlers by resource id, and clears them again.
 * bind looks up each required view in source and, where a field exists, casts it to that field's
 * type. It sends all seven clickable views to the single target.click method. unbind nulls only
 * the six fields and leaves the listeners attached to the views.
 */
package com.melteto.yongche.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;
import com.melteto.yongche.viewpage.AutoSwitchView;

public class CrowdFunding$$ViewBinder<T extends CrowdFunding> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the layout being bound. castView reports the same description
    // when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.crowdfunding_vp, "field 'crowdfunding_vp'");
    target.crowdfunding_vp = finder.castView(view, R.id.crowdfunding_vp, "field 'crowdfunding_vp'");
    view = finder.findRequiredView(source, R.id.crowdfunding_vpager, "field 'crowdfunding_vpager'");
    target.crowdfunding_vpager = finder.castView(view, R.id.crowdfunding_vpager, "field 'crowdfunding_vpager'");
    view = finder.findRequiredView(source, R.id.view_crowdfunding_zx, "field 'view_crowdfunding_zx'");
    target.view_crowdfunding_zx = view;
    view = finder.findRequiredView(source, R.id.view_crowdfunding_rm, "field 'view_crowdfunding_rm'");
    target.view_crowdfunding_rm = view;
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_zx, "field 'tv_crowdfunding_zx' and method 'click'");
    target.tv_crowdfunding_zx = finder.castView(view, R.id.tv_crowdfunding_zx, "field 'tv_crowdfunding_zx'");
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps are dropped before they
    // reach click. target.click then branches on p0's id to decide what happens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_rm, "field 'tv_crowdfunding_rm' and method 'click'");
    target.tv_crowdfunding_rm = finder.castView(view, R.id.tv_crowdfunding_rm, "field 'tv_crowdfunding_rm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The remaining ids have no field, only a click route, so their views are looked up but never
    // stored on target.
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_my, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_start, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_seek, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_gz, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here. The listeners installed in bind stay on their views, and the
   * anonymous classes still reference target.
   */
  @Override public void unbind(T target) {
    target.crowdfunding_vp = null;
    target.crowdfunding_vpager = null;
    target.view_crowdfunding_zx = null;
    target.view_crowdfunding_rm = null;
    target.tv_crowdfunding_zx = null;
    target.tv_crowdfunding_rm = null;
  }
}

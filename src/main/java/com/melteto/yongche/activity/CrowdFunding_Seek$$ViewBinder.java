/*
 * Binds CrowdFunding_Seek's four fields (title, search box, result list and empty label). It sends
 * debounced clicks from the back row and the search text to click. bind must finish before any
 * field is read, and unbind clears the fields afterwards.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class CrowdFunding_Seek$$ViewBinder<T extends CrowdFunding_Seek> implements ButterKnife.ViewBinder<T> {
  /**
   * finder resolves ids against source. Each required lookup stops binding with an exception if
   * the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.et_crowdfunding_seek, "field 'et_crowdfunding_seek'");
    target.et_crowdfunding_seek = finder.castView(view, R.id.et_crowdfunding_seek, "field 'et_crowdfunding_seek'");
    view = finder.findRequiredView(source, R.id.lv_crowdfunding_seek, "field 'lv_crowdfunding_seek'");
    target.lv_crowdfunding_seek = finder.castView(view, R.id.lv_crowdfunding_seek, "field 'lv_crowdfunding_seek'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_seek_no, "field 'tv_crowdfunding_seek_no'");
    target.tv_crowdfunding_seek_no = finder.castView(view, R.id.tv_crowdfunding_seek_no, "field 'tv_crowdfunding_seek_no'");
    // The back row and the search text share click, which switches on the view id; neither is
    // stored in a field.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_seek_ss, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.et_crowdfunding_seek = null;
    target.lv_crowdfunding_seek = null;
    target.tv_crowdfunding_seek_no = null;
  }
}

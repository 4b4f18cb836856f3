/*
 * Connects CrowdFunding_Support to its inflated layout. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the type of the matching activity field and stores
 * it there. It then attaches a click listener to eight row views, and every listener forwards to
 * the activity's single click(View) method. unbind clears the eighteen view fields again but
 * leaves the listeners on the views. The activity calls ButterKnife.bind(this) in initView before
 * it touches any of these fields, so each field holds its view from then until unbind runs.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class CrowdFunding_Support$$ViewBinder<T extends com.melteto.yongche.activity.CrowdFunding_Support> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, and source is the object the Finder searches for views. A missing id makes
   * findRequiredView throw with the description string, which names the field or method. A layout
   * that lacks any one of these views therefore fails here, not later through a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the field assignments keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.tv_correlation_num_2, "field 'tv_correlation_num_2'");
    target.tv_correlation_num_2 = finder.castView(view, R.id.tv_correlation_num_2, "field 'tv_correlation_num_2'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_4, "field 'tv_correlation_num_4'");
    target.tv_correlation_num_4 = finder.castView(view, R.id.tv_correlation_num_4, "field 'tv_correlation_num_4'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_1, "field 'tv_correlation_xian_1'");
    target.tv_correlation_xian_1 = finder.castView(view, R.id.tv_correlation_xian_1, "field 'tv_correlation_xian_1'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_2, "field 'tv_correlation_xian_2'");
    target.tv_correlation_xian_2 = finder.castView(view, R.id.tv_correlation_xian_2, "field 'tv_correlation_xian_2'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_6, "field 'tv_correlation_num_6'");
    target.tv_correlation_num_6 = finder.castView(view, R.id.tv_correlation_num_6, "field 'tv_correlation_num_6'");
    // castView converts the view to the ListView type of its field and throws if the view with
    // this id is another widget type. Changing a widget's type in the layout alone therefore
    // breaks binding at startup.
    view = finder.findRequiredView(source, R.id.lv_correlation, "field 'lv_correlation'");
    target.lv_correlation = finder.castView(view, R.id.lv_correlation, "field 'lv_correlation'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_7, "field 'tv_correlation_xian_7'");
    target.tv_correlation_xian_7 = finder.castView(view, R.id.tv_correlation_xian_7, "field 'tv_correlation_xian_7'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_4, "field 'tv_correlation_xian_4'");
    target.tv_correlation_xian_4 = finder.castView(view, R.id.tv_correlation_xian_4, "field 'tv_correlation_xian_4'");
    view = finder.findRequiredView(source, R.id.ll_correlation_status_, "field 'll_correlation_status_'");
    target.ll_correlation_status_ = finder.castView(view, R.id.ll_correlation_status_, "field 'll_correlation_status_'");
    // The id has a trailing underscore but the field is tv_correlation_status, so the description
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_correlation_status_, "field 'tv_correlation_status'");
    target.tv_correlation_status = finder.castView(view, R.id.tv_correlation_status_, "field 'tv_correlation_status'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_5, "field 'tv_correlation_num_5'");
    target.tv_correlation_num_5 = finder.castView(view, R.id.tv_correlation_num_5, "field 'tv_correlation_num_5'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_7, "field 'tv_correlation_num_7'");
    target.tv_correlation_num_7 = finder.castView(view, R.id.tv_correlation_num_7, "field 'tv_correlation_num_7'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_3, "field 'tv_correlation_num_3'");
    target.tv_correlation_num_3 = finder.castView(view, R.id.tv_correlation_num_3, "field 'tv_correlation_num_3'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_5, "field 'tv_correlation_xian_5'");
    target.tv_correlation_xian_5 = finder.castView(view, R.id.tv_correlation_xian_5, "field 'tv_correlation_xian_5'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_1, "field 'tv_correlation_num_1'");
    target.tv_correlation_num_1 = finder.castView(view, R.id.tv_correlation_num_1, "field 'tv_correlation_num_1'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_6, "field 'tv_correlation_xian_6'");
    target.tv_correlation_xian_6 = finder.castView(view, R.id.tv_correlation_xian_6, "field 'tv_correlation_xian_6'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_3, "field 'tv_correlation_xian_3'");
    target.tv_correlation_xian_3 = finder.castView(view, R.id.tv_correlation_xian_3, "field 'tv_correlation_xian_3'");
    view = finder.findRequiredView(source, R.id.tv_correlation_head, "field 'tv_correlation_head'");
    target.tv_correlation_head = finder.castView(view, R.id.tv_correlation_head, "field 'tv_correlation_head'");
    // The seven tab rows and the back row get no field. Each view is only held long enough to set
    // its listener, and the activity tells them apart by getId() inside click.
    view = finder.findRequiredView(source, R.id.ll_correlation_1, "method 'click'");
    // DebouncingOnClickListener drops clicks on any such view until the main thread has run the
    // re-enable step it posts after the first click. A fast double tap on a tab therefore runs
    // click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is declared final so the anonymous listener can capture it; the clicked view p0
        // is passed through unchanged.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_4, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The back row uses the same click method; the activity finishes the screen for it instead of
    // switching tab.
    view = finder.findRequiredView(source, R.id.ll_correlation_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_5, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_6, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_7, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears each field that bind set, so the activity no longer references the views after
   * unbinding. Listeners are not removed, and any field read after this is null.
   */
  @Override
  public void unbind(T target) {
    target.tv_correlation_num_2 = null;
    target.tv_correlation_num_4 = null;
    target.tv_correlation_xian_1 = null;
    target.tv_correlation_xian_2 = null;
    target.tv_correlation_num_6 = null;
    target.lv_correlation = null;
    target.tv_correlation_xian_7 = null;
    target.tv_correlation_xian_4 = null;
    target.ll_correlation_status_ = null;
    target.tv_correlation_status = null;
    target.tv_correlation_num_5 = null;
    target.tv_correlation_num_7 = null;
    target.tv_correlation_num_3 = null;
    target.tv_correlation_xian_5 = null;
    target.tv_correlation_num_1 = null;
    target.tv_correlation_xian_6 = null;
    target.tv_correlation_xian_3 = null;
    target.tv_correlation_head = null;
  }
}

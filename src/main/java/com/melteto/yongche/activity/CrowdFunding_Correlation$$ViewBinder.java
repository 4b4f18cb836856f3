/*
 * Connects CrowdFunding_Correlation's annotated fields and its click method to the views of an
 * inflated layout, and later releases those fields. bind looks up each id through the ButterKnife
 * Finder, casts the view to the field's declared type and stores it on the target. It then
 * attaches a debouncing listener to each of eight clickable rows, and every listener forwards to
 * target.click. unbind clears the view fields, while the listeners set in bind stay on their
 * views. bind has to run before the target touches any of these fields, or they are still null.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melteto.yongche.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; fields are written
 * directly, which needs them to be visible from this package rather than private.
 */
public class CrowdFunding_Correlation$$ViewBinder<T extends com.melteto.yongche.activity.CrowdFunding_Correlation> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, here the activity itself when bound through
   * ButterKnife.bind(this); each required lookup throws on the first id missing from the layout,
   * so a layout without any of these ids fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the next statement before
    // being overwritten.
    View view;
    // The quoted text only labels the field in the exception message when the view is missing or
    // of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_1, "field 'tv_correlation_xian_1'");
    // castView converts the lookup to the field's type, so a TextView field bound to an id whose
    // view is another class fails at this point.
    target.tv_correlation_xian_1 = finder.castView(view, R.id.tv_correlation_xian_1, "field 'tv_correlation_xian_1'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_4, "field 'tv_correlation_xian_4'");
    target.tv_correlation_xian_4 = finder.castView(view, R.id.tv_correlation_xian_4, "field 'tv_correlation_xian_4'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_5, "field 'tv_correlation_xian_5'");
    target.tv_correlation_xian_5 = finder.castView(view, R.id.tv_correlation_xian_5, "field 'tv_correlation_xian_5'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_7, "field 'tv_correlation_xian_7'");
    target.tv_correlation_xian_7 = finder.castView(view, R.id.tv_correlation_xian_7, "field 'tv_correlation_xian_7'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_6, "field 'tv_correlation_num_6'");
    target.tv_correlation_num_6 = finder.castView(view, R.id.tv_correlation_num_6, "field 'tv_correlation_num_6'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_1, "field 'tv_correlation_num_1'");
    target.tv_correlation_num_1 = finder.castView(view, R.id.tv_correlation_num_1, "field 'tv_correlation_num_1'");
    view = finder.findRequiredView(source, R.id.ll_correlation_status_, "field 'll_correlation_status_'");
    target.ll_correlation_status_ = finder.castView(view, R.id.ll_correlation_status_, "field 'll_correlation_status_'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_4, "field 'tv_correlation_num_4'");
    target.tv_correlation_num_4 = finder.castView(view, R.id.tv_correlation_num_4, "field 'tv_correlation_num_4'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_2, "field 'tv_correlation_xian_2'");
    target.tv_correlation_xian_2 = finder.castView(view, R.id.tv_correlation_xian_2, "field 'tv_correlation_xian_2'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_3, "field 'tv_correlation_xian_3'");
    target.tv_correlation_xian_3 = finder.castView(view, R.id.tv_correlation_xian_3, "field 'tv_correlation_xian_3'");
    view = finder.findRequiredView(source, R.id.lv_correlation, "field 'lv_correlation'");
    target.lv_correlation = finder.castView(view, R.id.lv_correlation, "field 'lv_correlation'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_3, "field 'tv_correlation_num_3'");
    target.tv_correlation_num_3 = finder.castView(view, R.id.tv_correlation_num_3, "field 'tv_correlation_num_3'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_2, "field 'tv_correlation_num_2'");
    target.tv_correlation_num_2 = finder.castView(view, R.id.tv_correlation_num_2, "field 'tv_correlation_num_2'");
    view = finder.findRequiredView(source, R.id.tv_correlation_xian_6, "field 'tv_correlation_xian_6'");
    target.tv_correlation_xian_6 = finder.castView(view, R.id.tv_correlation_xian_6, "field 'tv_correlation_xian_6'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_7, "field 'tv_correlation_num_7'");
    target.tv_correlation_num_7 = finder.castView(view, R.id.tv_correlation_num_7, "field 'tv_correlation_num_7'");
    view = finder.findRequiredView(source, R.id.tv_correlation_num_5, "field 'tv_correlation_num_5'");
    target.tv_correlation_num_5 = finder.castView(view, R.id.tv_correlation_num_5, "field 'tv_correlation_num_5'");
    // The id ends in an underscore while the field name does not, so renaming either side has to
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_correlation_status_, "field 'tv_correlation_status'");
    target.tv_correlation_status = finder.castView(view, R.id.tv_correlation_status_, "field 'tv_correlation_status'");
    // For click-only rows the label names the method rather than a field, and the view is not
    // stored on the target.
    view = finder.findRequiredView(source, R.id.ll_correlation_1, "method 'click'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap on a row does not call click twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Each row passes its own view, and click tells them apart by getId.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_2, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_3, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_4, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back row shares the same handler as the seven tab rows.
    view = finder.findRequiredView(source, R.id.ll_correlation_back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_5, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_6, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_7, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls exactly the seventeen fields set in bind, in the same order; nothing here removes the
   * click listeners, so the rows still reference target until the views are discarded.
   */
  @Override public void unbind(T target) {
    target.tv_correlation_xian_1 = null;
    target.tv_correlation_xian_4 = null;
    target.tv_correlation_xian_5 = null;
    target.tv_correlation_xian_7 = null;
    target.tv_correlation_num_6 = null;
    target.tv_correlation_num_1 = null;
    target.ll_correlation_status_ = null;
    target.tv_correlation_num_4 = null;
    target.tv_correlation_xian_2 = null;
    target.tv_correlation_xian_3 = null;
    target.lv_correlation = null;
    target.tv_correlation_num_3 = null;
    target.tv_correlation_num_2 = null;
    target.tv_correlation_xian_6 = null;
    target.tv_correlation_num_7 = null;
    target.tv_correlation_num_5 = null;
    target.tv_correlation_status = null;
  }
}

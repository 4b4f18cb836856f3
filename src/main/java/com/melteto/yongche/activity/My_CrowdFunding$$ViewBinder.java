/*
 * Connects My_CrowdFunding to its inflated layout. bind looks up seven views by resource id and
 * stores them in the activity's package-visible fields. It then attaches a debouncing click
 * listener to each of five containers, and all five call the activity's single click(View) method,
 * which tells them apart by id. unbind clears only the seven field references, so the click
 * listeners stay attached to their views. Every lookup is required, so bind can only succeed once
 * the layout holding these ids has been set.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melteto.yongche.R;

/**
 * The type parameter lets this binder serve My_CrowdFunding or any subclass, since it only touches
 * fields and the click method declared there.
 */
public class My_CrowdFunding$$ViewBinder<T extends My_CrowdFunding> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description string if the id is absent
    // from source, so binding stops at the first missing id. castView then converts the view to
    // the field's declared type and fails the same way on a mismatch.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_head, "field 'iv_crowdfunding_head'");
    target.iv_crowdfunding_head = finder.castView(view, R.id.iv_crowdfunding_head, "field 'iv_crowdfunding_head'");
    view = finder.findRequiredView(source, R.id.tv_mycrowdfunding_collection, "field 'tv_mycrowdfunding_collection'");
    target.tv_mycrowdfunding_collection = finder.castView(view, R.id.tv_mycrowdfunding_collection, "field 'tv_mycrowdfunding_collection'");
    view = finder.findRequiredView(source, R.id.tv_mycrowdfunding_ly, "field 'tv_mycrowdfunding_ly'");
    target.tv_mycrowdfunding_ly = finder.castView(view, R.id.tv_mycrowdfunding_ly, "field 'tv_mycrowdfunding_ly'");
    view = finder.findRequiredView(source, R.id.tv_my_crowdfunding_money, "field 'tv_my_crowdfunding_money'");
    target.tv_my_crowdfunding_money = finder.castView(view, R.id.tv_my_crowdfunding_money, "field 'tv_my_crowdfunding_money'");
    view = finder.findRequiredView(source, R.id.tv_mycrowdfunding_mysupportsite, "field 'tv_mycrowdfunding_mysupportsite'");
    target.tv_mycrowdfunding_mysupportsite = finder.castView(view, R.id.tv_mycrowdfunding_mysupportsite, "field 'tv_mycrowdfunding_mysupportsite'");
    view = finder.findRequiredView(source, R.id.tv_my_crowdfunding_success, "field 'tv_my_crowdfunding_success'");
    target.tv_my_crowdfunding_success = finder.castView(view, R.id.tv_my_crowdfunding_success, "field 'tv_my_crowdfunding_success'");
    view = finder.findRequiredView(source, R.id.tv_mycrowdfunding_mysponsorsite, "field 'tv_mycrowdfunding_mysponsorsite'");
    target.tv_mycrowdfunding_mysponsorsite = finder.castView(view, R.id.tv_mycrowdfunding_mysponsorsite, "field 'tv_mycrowdfunding_mysponsorsite'");
    // From here on the description names the method rather than a field. Each listener passes the
    // clicked view itself, so click can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_my_crowdfunding_my, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_crowd_mymessage, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_crowdfunding_back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_crowdfunding_collection, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_crowdfunding_participation, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the view fields are reset, so target stops holding the old views. The listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.iv_crowdfunding_head = null;
    target.tv_mycrowdfunding_collection = null;
    target.tv_mycrowdfunding_ly = null;
    target.tv_my_crowdfunding_money = null;
    target.tv_mycrowdfunding_mysupportsite = null;
    target.tv_my_crowdfunding_success = null;
    target.tv_mycrowdfunding_mysponsorsite = null;
  }
}

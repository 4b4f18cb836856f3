/*
 * Connects an OldDriver screen to its layout. bind looks up each required view in source through
 * the Finder, casts it into the matching target field and attaches click listeners. unbind clears
 * those fields again. Four views (tv_olddriver_xyf, tv_olddriver_illegal, ll_hand_back and
 * tv_olddriver_xq) send their clicks to the single target.click method, which tells them apart by
 * view id. bind has to run before the target touches any of the eight fields, and after unbind
 * those fields are null.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class OldDriver$$ViewBinder<T extends OldDriver> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from source, so a layout missing any of these views fails here rather than later
    // through a null field.
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_olddriver_biyao, "field 'tv_olddriver_biyao'");
    target.tv_olddriver_biyao = finder.castView(view, R.id.tv_olddriver_biyao, "field 'tv_olddriver_biyao'");
    view = finder.findRequiredView(source, R.id.tv_olddriver_status, "field 'tv_olddriver_status'");
    target.tv_olddriver_status = finder.castView(view, R.id.tv_olddriver_status, "field 'tv_olddriver_status'");
    // The description names both the field and the click method because this one view serves both
    // purposes; the same view object is reused for the cast and for the listener below.
    view = finder.findRequiredView(source, R.id.tv_olddriver_xyf, "field 'tv_olddriver_xyf' and method 'click'");
    target.tv_olddriver_xyf = finder.castView(view, R.id.tv_olddriver_xyf, "field 'tv_olddriver_xyf'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // target.click once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv_olddriver_biyao, "field 'iv_olddriver_biyao'");
    target.iv_olddriver_biyao = finder.castView(view, R.id.iv_olddriver_biyao, "field 'iv_olddriver_biyao'");
    view = finder.findRequiredView(source, R.id.tv_olddriver_laosiji, "field 'tv_olddriver_laosiji'");
    target.tv_olddriver_laosiji = finder.castView(view, R.id.tv_olddriver_laosiji, "field 'tv_olddriver_laosiji'");
    view = finder.findRequiredView(source, R.id.tv_olddriver_max_price, "field 'tv_olddriver_max_price'");
    target.tv_olddriver_max_price = finder.castView(view, R.id.tv_olddriver_max_price, "field 'tv_olddriver_max_price'");
    view = finder.findRequiredView(source, R.id.tv_olddriver_illegal, "field 'tv_olddriver_illegal' and method 'click'");
    target.tv_olddriver_illegal = finder.castView(view, R.id.tv_olddriver_illegal, "field 'tv_olddriver_illegal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            p0
          );
        }
      });
    // ll_hand_back and tv_olddriver_xq get only a listener and no target field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_olddriver_xq, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            p0
          );
        }
      });
  }

  /**
   * Only the eight fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.tv_olddriver_biyao = null;
    target.tv_olddriver_status = null;
    target.tv_olddriver_xyf = null;
    target.iv_olddriver_biyao = null;
    target.tv_olddriver_laosiji = null;
    target.tv_olddriver_max_price = null;
    target.tv_olddriver_illegal = null;
  }
}

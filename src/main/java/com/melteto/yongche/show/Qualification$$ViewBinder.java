/*
 * Connects a Qualification screen to its layout. bind looks up each required view by resource id
 * in the given source and casts it into the matching target field. For eight ids it attaches a
 * debouncing click listener that forwards the tapped view to target.click. unbind later clears the
 * thirteen view fields. bind must run before the target reads any of these fields or receives a
 * click.
 */
package com.melteto.yongche.show;

import android.view.View;

import com.melteto.yongche.R;

// Generated code from Butter Knife. Do not modify!
public class Qualification$$ViewBinder<T extends com.melteto.yongche.show.Qualification> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, so each field assignment or listener must follow
   * its own findRequiredView call directly. Reordering the pairs would store or wire the wrong
   * view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is absent
    // from the source. A layout missing any of these ids stops binding at that lookup, and the
    // fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_qf_sfz_status, "field 'tv_qf_sfz_status'");
    // castView casts to the field's declared type (TextView or ImageView). A view of another type
    // fails here during bind rather than at first use in the activity.
    target.tv_qf_sfz_status = finder.castView(view, R.id.tv_qf_sfz_status, "field 'tv_qf_sfz_status'");
    view = finder.findRequiredView(source, R.id.tv_identity_jiazhao, "field 'tv_identity_jiazhao'");
    target.tv_identity_jiazhao = finder.castView(view, R.id.tv_identity_jiazhao, "field 'tv_identity_jiazhao'");
    view = finder.findRequiredView(source, R.id.iv_qf_sfz, "field 'iv_qf_sfz'");
    target.iv_qf_sfz = finder.castView(view, R.id.iv_qf_sfz, "field 'iv_qf_sfz'");
    view = finder.findRequiredView(source, R.id.tv_qualification_money, "field 'tv_qualification_money'");
    target.tv_qualification_money = finder.castView(view, R.id.tv_qualification_money, "field 'tv_qualification_money'");
    view = finder.findRequiredView(source, R.id.tv_identity_zmxy, "field 'tv_identity_zmxy'");
    target.tv_identity_zmxy = finder.castView(view, R.id.tv_identity_zmxy, "field 'tv_identity_zmxy'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_qf_wzbz_status, "field 'tv_qf_wzbz_status'");
    target.tv_qf_wzbz_status = finder.castView(view, R.id.tv_qf_wzbz_status, "field 'tv_qf_wzbz_status'");
    view = finder.findRequiredView(source, R.id.iv_qf_jsz, "field 'iv_qf_jsz'");
    target.iv_qf_jsz = finder.castView(view, R.id.iv_qf_jsz, "field 'iv_qf_jsz'");
    view = finder.findRequiredView(source, R.id.iv_qf_zmxy, "field 'iv_qf_zmxy'");
    target.iv_qf_zmxy = finder.castView(view, R.id.iv_qf_zmxy, "field 'iv_qf_zmxy'");
    view = finder.findRequiredView(source, R.id.tv_identity_shenfenzheng, "field 'tv_identity_shenfenzheng'");
    target.tv_identity_shenfenzheng = finder.castView(view, R.id.tv_identity_shenfenzheng, "field 'tv_identity_shenfenzheng'");
    view = finder.findRequiredView(source, R.id.tv_qf_jsz_status, "field 'tv_qf_jsz_status'");
    target.tv_qf_jsz_status = finder.castView(view, R.id.tv_qf_jsz_status, "field 'tv_qf_jsz_status'");
    view = finder.findRequiredView(source, R.id.tv_qualification_phone, "field 'tv_qualification_phone'");
    target.tv_qualification_phone = finder.castView(view, R.id.tv_qualification_phone, "field 'tv_qualification_phone'");
    // This id is both a stored field and a click target, which is why the description names both.
    // The same view receives the listener right after the field is set.
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_hand_right' and method 'click'");
    target.tv_hand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_hand_right'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap reaches click once.
    // Each listener passes the tapped view so that click can dispatch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The remaining seven ids are click targets only, with no field. Only the listener is
    // attached, and the looked-up view is then overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.rl_qualification_phone, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_qualification_money, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_identity_shenfen, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_identity_jiazhao, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_identity_zmxy, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qualification_change, "method 'click'");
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
   * Clears exactly the thirteen fields bind assigned. The click listeners set in bind are not
   * removed from the views.
   */
  @Override public void unbind(T target) {
    target.tv_qf_sfz_status = null;
    target.tv_identity_jiazhao = null;
    target.iv_qf_sfz = null;
    target.tv_qualification_money = null;
    target.tv_identity_zmxy = null;
    target.tv_hand = null;
    target.tv_qf_wzbz_status = null;
    target.iv_qf_jsz = null;
    target.iv_qf_zmxy = null;
    target.tv_identity_shenfenzheng = null;
    target.tv_qf_jsz_status = null;
    target.tv_qualification_phone = null;
    target.tv_hand_right = null;
  }
}

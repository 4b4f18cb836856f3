/*
 * Connects the Invoice_Start form to its layout. bind finds every required view by id in the
 * source and casts it into the matching target field, and unbind clears those fields again. bind
 * also wires four views to target.click through debouncing listeners: the two radio buttons, the
 * back row and the submit button. They all share that single click method, which tells them apart
 * by view id. Every lookup is required, so the layout must contain each id or binding fails with
 * the quoted description.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

/**
 * T must be Invoice_Start or a subclass so bind can assign its package-level fields directly.
 */
public class Invoice_Start$$ViewBinder<T extends com.melteto.yongche.activity.Invoice_Start> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up, failing with the description if it is missing, then casts it to
    // the declared field type, so an id that points at a different widget type fails here too.
    view = finder.findRequiredView(source, R.id.et_invoice_start_no, "field 'et_invoice_start_no'");
    target.et_invoice_start_no = finder.castView(view, R.id.et_invoice_start_no, "field 'et_invoice_start_no'");
    view = finder.findRequiredView(source, R.id.et_invoice_start_location, "field 'et_invoice_start_location'");
    target.et_invoice_start_location = finder.castView(view, R.id.et_invoice_start_location, "field 'et_invoice_start_location'");
    view = finder.findRequiredView(source, R.id.tv_invoice_start_money, "field 'tv_invoice_start_money'");
    target.tv_invoice_start_money = finder.castView(view, R.id.tv_invoice_start_money, "field 'tv_invoice_start_money'");
    view = finder.findRequiredView(source, R.id.et_invoice_start_phone, "field 'et_invoice_start_phone'");
    target.et_invoice_start_phone = finder.castView(view, R.id.et_invoice_start_phone, "field 'et_invoice_start_phone'");
    // The four ll_ rows are kept as fields because click shows or hides them.
    view = finder.findRequiredView(source, R.id.ll_invoice_start_zh, "field 'll_invoice_start_zh'");
    target.ll_invoice_start_zh = finder.castView(view, R.id.ll_invoice_start_zh, "field 'll_invoice_start_zh'");
    view = finder.findRequiredView(source, R.id.et_invoice_start_card, "field 'et_invoice_start_card'");
    target.et_invoice_start_card = finder.castView(view, R.id.et_invoice_start_card, "field 'et_invoice_start_card'");
    view = finder.findRequiredView(source, R.id.tv_invoice_start_context, "field 'tv_invoice_start_context'");
    target.tv_invoice_start_context = finder.castView(view, R.id.tv_invoice_start_context, "field 'tv_invoice_start_context'");
    view = finder.findRequiredView(source, R.id.et_invoice_start_emila, "field 'et_invoice_start_emila'");
    target.et_invoice_start_emila = finder.castView(view, R.id.et_invoice_start_emila, "field 'et_invoice_start_emila'");
    view = finder.findRequiredView(source, R.id.ll_invoice_start_khh, "field 'll_invoice_start_khh'");
    target.ll_invoice_start_khh = finder.castView(view, R.id.ll_invoice_start_khh, "field 'll_invoice_start_khh'");
    view = finder.findRequiredView(source, R.id.ll_invoice_start_dz, "field 'll_invoice_start_dz'");
    target.ll_invoice_start_dz = finder.castView(view, R.id.ll_invoice_start_dz, "field 'll_invoice_start_dz'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.et_invoice_start_cardnum, "field 'et_invoice_start_cardnum'");
    target.et_invoice_start_cardnum = finder.castView(view, R.id.et_invoice_start_cardnum, "field 'et_invoice_start_cardnum'");
    view = finder.findRequiredView(source, R.id.et_invoice_start_name, "field 'et_invoice_start_name'");
    target.et_invoice_start_name = finder.castView(view, R.id.et_invoice_start_name, "field 'et_invoice_start_name'");
    view = finder.findRequiredView(source, R.id.ll_invoice_start_phone, "field 'll_invoice_start_phone'");
    target.ll_invoice_start_phone = finder.castView(view, R.id.ll_invoice_start_phone, "field 'll_invoice_start_phone'");
    // rb_invoice_qy is both a field, read on submit to pick "1" or "2", and a click source;
    // rb_invoice_gr only needs the click.
    view = finder.findRequiredView(source, R.id.rb_invoice_qy, "field 'rb_invoice_qy' and method 'click'");
    target.rb_invoice_qy = finder.castView(view, R.id.rb_invoice_qy, "field 'rb_invoice_qy'");
    // The debouncing wrapper ignores a second tap that arrives before the first has been handled,
    // so a quick double tap reaches click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_invoice_gr, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // Submit has no field; its click only opens the invoice dialog built from the current form
    // values.
    view = finder.findRequiredView(source, R.id.btn_invoice_start, "method 'click'");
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
   * Only fields are cleared; the listeners stay on their views, and the views without fields need
   * nothing here.
   */
  @Override public void unbind(T target) {
    target.et_invoice_start_no = null;
    target.et_invoice_start_location = null;
    target.tv_invoice_start_money = null;
    target.et_invoice_start_phone = null;
    target.ll_invoice_start_zh = null;
    target.et_invoice_start_card = null;
    target.tv_invoice_start_context = null;
    target.et_invoice_start_emila = null;
    target.ll_invoice_start_khh = null;
    target.ll_invoice_start_dz = null;
    target.tv_hand = null;
    target.et_invoice_start_cardnum = null;
    target.et_invoice_start_name = null;
    target.ll_invoice_start_phone = null;
    target.rb_invoice_qy = null;
  }
}

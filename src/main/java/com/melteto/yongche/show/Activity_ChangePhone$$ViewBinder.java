/*
 * Connects Activity_ChangePhone to its layout. bind looks up each required view by resource id in
 * source and casts it into the matching field of the target. It also attaches debounced click
 * listeners to the code button, the submit button and the back row, and all three forward to
 * target.click(View). unbind clears the same fields so the activity stops referencing the views.
 * The back row ll_hand_back gets a listener but no field, so unbind has nothing to clear for it.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

/**
 * Typed on T so that subclasses of the activity can be bound through this same binder.
 */
public class Activity_ChangePhone$$ViewBinder<T extends com.melteto.yongche.show.Activity_ChangePhone> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the description string when the id is
        // missing from source, so a layout without any of these views fails at binding instead of
        // leaving a null field. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_changephone_error, "field 'tv_changephone_error'");
        target.tv_changephone_error = finder.castView(view, R.id.tv_changephone_error, "field 'tv_changephone_error'");
        view = finder.findRequiredView(source, R.id.tv_changephone_name, "field 'tv_changephone_name'");
        target.tv_changephone_name = finder.castView(view, R.id.tv_changephone_name, "field 'tv_changephone_name'");
        view = finder.findRequiredView(source, R.id.et_changephone_code, "field 'et_changephone_code'");
        target.et_changephone_code = finder.castView(view, R.id.et_changephone_code, "field 'et_changephone_code'");
        view = finder.findRequiredView(source, R.id.et_changephone_phone, "field 'et_changephone_phone'");
        target.et_changephone_phone = finder.castView(view, R.id.et_changephone_phone, "field 'et_changephone_phone'");
        view = finder.findRequiredView(source, R.id.et_changephone_idcard, "field 'et_changephone_idcard'");
        target.et_changephone_idcard = finder.castView(view, R.id.et_changephone_idcard, "field 'et_changephone_idcard'");
        view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
        target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
        // This view backs both a field and the click method, so the same view reference is cast
        // first and then gets the listener.
        view = finder.findRequiredView(source, R.id.btn_changephone_code, "field 'btn_changephone_code' and method 'click'");
        target.btn_changephone_code = finder.castView(view, R.id.btn_changephone_code, "field 'btn_changephone_code'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls click only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Each listener passes the clicked view itself, and click dispatches on
                        // its id.
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_changephone_ok, "field 'btn_changephone_ok' and method 'click'");
        target.btn_changephone_ok = finder.castView(view, R.id.btn_changephone_ok, "field 'btn_changephone_ok'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_changephone_error, "field 'll_changephone_error'");
        target.ll_changephone_error = finder.castView(view, R.id.ll_changephone_error, "field 'll_changephone_error'");
        view = finder.findRequiredView(source, R.id.ll_changephone_name, "field 'll_changephone_name'");
        target.ll_changephone_name = finder.castView(view, R.id.ll_changephone_name, "field 'll_changephone_name'");
        view = finder.findRequiredView(source, R.id.ll_changephone_idcard, "field 'll_changephone_idcard'");
        target.ll_changephone_idcard = finder.castView(view, R.id.ll_changephone_idcard, "field 'll_changephone_idcard'");
        // Only a listener is attached here, because the activity has no field for the back row.
        view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulls each field set in bind; the listeners stay attached to the views themselves.
        target.tv_changephone_error = null;
        target.tv_changephone_name = null;
        target.et_changephone_code = null;
        target.et_changephone_phone = null;
        target.et_changephone_idcard = null;
        target.tv_hand = null;
        target.btn_changephone_code = null;
        target.btn_changephone_ok = null;
        target.ll_changephone_error = null;
        target.ll_changephone_name = null;
        target.ll_changephone_idcard = null;
    }
}

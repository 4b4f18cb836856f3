/*
 * Binds the Manifesto screen to its layout. Five required views are looked up by id and stored in
 * the target's fields, and five views get debounced click listeners that all forward to
 * target.click. bind must run before the activity touches those fields, and unbind clears them
 * again.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Manifesto$$ViewBinder<T extends Manifesto> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found under source, and the quoted text names
        // the field in that failure; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.et_manifesto_xy, "field 'et_manifesto_xy'");
        target.et_manifesto_xy = finder.castView(view, R.id.et_manifesto_xy, "field 'et_manifesto_xy'");
        view = finder.findRequiredView(source, R.id.tv_manifesto_text_num, "field 'tv_manifesto_text_num'");
        target.tv_manifesto_text_num = finder.castView(view, R.id.tv_manifesto_text_num, "field 'tv_manifesto_text_num'");
        // Each image slot is both stored in a field and wired to click, so one lookup serves both
        // roles.
        view = finder.findRequiredView(source, R.id.iv_manifesto_img1, "field 'iv_manifesto_img1' and method 'click'");
        target.iv_manifesto_img1 = finder.castView(view, R.id.iv_manifesto_img1, "field 'iv_manifesto_img1'");
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // opens the photo dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_manifesto_img2, "field 'iv_manifesto_img2' and method 'click'");
        target.iv_manifesto_img2 = finder.castView(view, R.id.iv_manifesto_img2, "field 'iv_manifesto_img2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_manifesto_img3, "field 'iv_manifesto_img3' and method 'click'");
        target.iv_manifesto_img3 = finder.castView(view, R.id.iv_manifesto_img3, "field 'iv_manifesto_img3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back and submit views are only wired for clicks and get no field.
        view = finder.findRequiredView(source, R.id.ll_manifesto_back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_manifesto_end, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Only the five fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.et_manifesto_xy = null;
        target.tv_manifesto_text_num = null;
        target.iv_manifesto_img1 = null;
        target.iv_manifesto_img2 = null;
        target.iv_manifesto_img3 = null;
    }
}

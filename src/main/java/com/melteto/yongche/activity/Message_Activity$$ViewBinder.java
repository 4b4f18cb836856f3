/*
 * Binds the message screen to its layout. A list view and four text views are stored in the
 * target's fields, and the two tab containers and the back view get debounced click listeners that
 * forward to target.click. unbind clears the five fields but leaves the listeners attached.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Message_Activity$$ViewBinder<T extends Message_Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent under source, and the quoted text names the
        // field in that failure; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_message_xian_2, "field 'tv_message_xian_2'");
        target.tv_message_xian_2 = finder.castView(view, R.id.tv_message_xian_2, "field 'tv_message_xian_2'");
        view = finder.findRequiredView(source, R.id.lv_messge_ly, "field 'lv_messge_ly'");
        target.lv_messge_ly = finder.castView(view, R.id.lv_messge_ly, "field 'lv_messge_ly'");
        view = finder.findRequiredView(source, R.id.tv_message_num_2, "field 'tv_message_num_2'");
        target.tv_message_num_2 = finder.castView(view, R.id.tv_message_num_2, "field 'tv_message_num_2'");
        view = finder.findRequiredView(source, R.id.tv_message_num_1, "field 'tv_message_num_1'");
        target.tv_message_num_1 = finder.castView(view, R.id.tv_message_num_1, "field 'tv_message_num_1'");
        view = finder.findRequiredView(source, R.id.tv_message_xian_1, "field 'tv_message_xian_1'");
        target.tv_message_xian_1 = finder.castView(view, R.id.tv_message_xian_1, "field 'tv_message_xian_1'");
        // The two tab containers and the back view are only wired for clicks, with no field, so
        // nothing clears them in unbind.
        view = finder.findRequiredView(source, R.id.ll_message_1, "method 'click'");
        // The debouncing listener merges rapid repeated taps, so a quick double tap on a tab
        // triggers one switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_message_2, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_message_back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * After unbind, using any of these fields gives null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.tv_message_xian_2 = null;
        target.lv_messge_ly = null;
        target.tv_message_num_2 = null;
        target.tv_message_num_1 = null;
        target.tv_message_xian_1 = null;
    }
}

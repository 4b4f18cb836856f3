/*
 * ButterKnife binder for Activity_Detail. bind looks up the list, the empty-state text, the title,
 * the radio group, two radio buttons and two underline views, and casts each into the target's
 * fields. It then sends back-row clicks to target.click through a debouncing listener. Every
 * lookup is required, so a layout without any of these ids throws during bind. unbind nulls all
 * eight view fields so the activity drops its view references, but the back-row listener stays on
 * its view.
 */
package com.melteto.yongche.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_Detail$$ViewBinder<T extends Activity_Detail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity_detail, "field 'lv_activity_detail'");
    target.lv_activity_detail = finder.castView(view, R.id.lv_activity_detail, "field 'lv_activity_detail'");
    view = finder.findRequiredView(source, R.id.tv_detail_no, "field 'tv_detail_no'");
    target.tv_detail_no = finder.castView(view, R.id.tv_detail_no, "field 'tv_detail_no'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    // The radio group is only bound here; Activity_Detail sets its check listener in initView.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.tv_xian1, "field 'tv_xian1'");
    target.tv_xian1 = finder.castView(view, R.id.tv_xian1, "field 'tv_xian1'");
    view = finder.findRequiredView(source, R.id.tv_xian2, "field 'tv_xian2'");
    target.tv_xian2 = finder.castView(view, R.id.tv_xian2, "field 'tv_xian2'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    // Debouncing ignores rapid repeat taps before it calls target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv_activity_detail = null;
    target.tv_detail_no = null;
    target.tv_hand = null;
    target.radioGroup = null;
    target.btn2 = null;
    target.tv_xian1 = null;
    target.tv_xian2 = null;
    target.btn1 = null;
  }
}

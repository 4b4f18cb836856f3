/*
 * Wires Activity_Reply to its layout. bind looks up the reply text box and the counter view and
 * stores them in the activity's fields. It also routes clicks on the back area and the reply
 * button to the activity's click method. unbind clears the two fields, but the listeners stay on
 * the views.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_Reply$$ViewBinder<T extends Activity_Reply> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reply_context, "field 'et_reply_context'");
    target.et_reply_context = finder.castView(view, R.id.et_reply_context, "field 'et_reply_context'");
    view = finder.findRequiredView(source, R.id.tv_reply_num, "field 'tv_reply_num'");
    target.tv_reply_num = finder.castView(view, R.id.tv_reply_num, "field 'tv_reply_num'");
    // Both click targets share one handler, and the activity tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.ll_reply_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_reply_hf, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_reply_context = null;
    target.tv_reply_num = null;
  }
}

/*
 * Connects a RankingList_Activity to its layout with ButterKnife. bind looks up each required view
 * in source by id and casts it into the matching field of target. For each clickable id it also
 * attaches a debouncing listener that forwards to target.click. One local view is reused for every
 * lookup, so each setOnClickListener call must come straight after the lookup of its own view.
 * unbind clears the twelve view fields, and the back area and the search area get a listener but
 * no field.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class RankingList_Activity$$ViewBinder<T extends RankingList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener attaches to whatever view was last found, so a
    // listener placed out of order would land on the wrong view.
    View view;
    // findRequiredView raises an error naming the quoted field or method when the id is missing
    // from source, so a layout without any of these ids fails at bind time and not later with a
    // null field.
    view = finder.findRequiredView(source, R.id.et_rankinglist_seek, "field 'et_rankinglist_seek'");
    // castView turns the found view into the field's declared type, and a view of another class
    // fails here with a message built from the same description.
    target.et_rankinglist_seek = finder.castView(view, R.id.et_rankinglist_seek, "field 'et_rankinglist_seek'");
    view = finder.findRequiredView(source, R.id.lv_rankinglist, "field 'lv_rankinglist'");
    target.lv_rankinglist = finder.castView(view, R.id.lv_rankinglist, "field 'lv_rankinglist'");
    view = finder.findRequiredView(source, R.id.gv_rankinglist_look, "field 'gv_rankinglist_look'");
    target.gv_rankinglist_look = finder.castView(view, R.id.gv_rankinglist_look, "field 'gv_rankinglist_look'");
    // This view is both kept in a field and given a click listener, so its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_newhand_right' and method 'click'");
    target.tv_newhand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_newhand_right'");
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // fast double tap calls click once; the tapped view is passed on so click can switch on its
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_newhand'");
    target.tv_newhand = finder.castView(view, R.id.tv_hand, "field 'tv_newhand'");
    view = finder.findRequiredView(source, R.id.tv_rankinglist_phb_chose, "field 'tv_rankinglist_phb_chose' and method 'click'");
    target.tv_rankinglist_phb_chose = finder.castView(view, R.id.tv_rankinglist_phb_chose, "field 'tv_rankinglist_phb_chose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rankinglist_myzy, "field 'tv_rankinglist_myzy' and method 'click'");
    target.tv_rankinglist_myzy = finder.castView(view, R.id.tv_rankinglist_myzy, "field 'tv_rankinglist_myzy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.ll_rankinglist_ss, "field 'll_rankinglist_ss'");
    target.ll_rankinglist_ss = finder.castView(view, R.id.ll_rankinglist_ss, "field 'll_rankinglist_ss'");
    // The icon and the text of each tab get separate listeners to the same click method, so a tap
    // on either one switches the tab.
    view = finder.findRequiredView(source, R.id.iv_rankinglist_fxns_chose, "field 'iv_rankinglist_fxns_chose' and method 'click'");
    target.iv_rankinglist_fxns_chose = finder.castView(view, R.id.iv_rankinglist_fxns_chose, "field 'iv_rankinglist_fxns_chose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_rankinglist_phb_chose, "field 'iv_rankinglist_phb_chose' and method 'click'");
    target.iv_rankinglist_phb_chose = finder.castView(view, R.id.iv_rankinglist_phb_chose, "field 'iv_rankinglist_phb_chose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rankinglist_fxns_chose, "field 'tv_rankinglist_fxns_chose' and method 'click'");
    target.tv_rankinglist_fxns_chose = finder.castView(view, R.id.tv_rankinglist_fxns_chose, "field 'tv_rankinglist_fxns_chose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    // The back area and the search area are not kept in fields, so they only get a listener.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_rankinglist_seek, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.et_rankinglist_seek = null;
    target.lv_rankinglist = null;
    target.gv_rankinglist_look = null;
    target.tv_newhand_right = null;
    target.tv_newhand = null;
    target.tv_rankinglist_phb_chose = null;
    target.tv_rankinglist_myzy = null;
    target.rl_hand = null;
    target.ll_rankinglist_ss = null;
    target.iv_rankinglist_fxns_chose = null;
    target.iv_rankinglist_phb_chose = null;
    target.tv_rankinglist_fxns_chose = null;
  }
}

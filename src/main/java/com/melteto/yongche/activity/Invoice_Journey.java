/*
 * Lets the user pick trip records to invoice. Each onResume requests them through
 * HttpRts.Invoice_get, and the callback swaps in the new list and hands it, with the current
 * selection, to the adapter. The selection lives in car and is changed by add, remove and the
 * select-all box. After each change, statistics recomputes the count, the money total, the box
 * state and the button look. The next button joins the selected ids and passes them, with the
 * shown count and total, to Invoice_Start.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Invoice_Journey_Adapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.util.StringTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Invoice_Journey extends BaseActivity {

    Invoice_Journey_Adapter ia;

    /**
     * Trips last loaded; each response replaces this list wholesale rather than merging into it.
     */
    List<Car> list = new ArrayList<Car>();

    OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(BaseEntity<List<Car>> response) {
            // car is kept as it is, so its size can differ from the new list until the next
            // selection change.
            list = response.result;
            ia.changer(list, car);
        }
    };

    @OnClick({R.id.ll_hand_back, R.id.btn_invoice_journey_next, R.id.tv_invoice_journey_sm})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_invoice_journey_sm:
                DialogUtil.Dialog_Point(Invoice_Journey.this, "", "行程消费中包含的代金券、过路过桥费、高速费、出站停车费不支持开具发票;只支持开具当月行程发票。").show();
                break;
            case R.id.btn_invoice_journey_next:
                // Ids are joined with commas and no trailing comma, e.g. ids 7, 9 and 12 give
                // "7,9,12"; type "2" is the same value onResume uses to load the trips.
                if (car.size() > 0) {
                    String id = "";
                    for (int i = 0; i < car.size(); i++) {
                        id = id + car.get(i).id + (i == car.size() - 1 ? "" : ",");
                    }
                    Intent intent = new Intent(Invoice_Journey.this, Invoice_Start.class);
                    // num and money are read back from the labels that statistics filled, not
                    // recomputed here.
                    intent.putExtra("num", tv_invoice_journey_num.getText().toString());
                    intent.putExtra("money", tv_invoice_journey_money.getText().toString());
                    intent.putExtra("id", id);
                    intent.putExtra("type", "2");
                    mSwipeBackHelper.forward(intent);
                } else {
                    Toast("请选择需要开票的记录");
                }
                break;
        }
    }

    @Bind(R.id.lv_invoice_journey_)
    ListView lv_invoice_journey_;
    @Bind(R.id.tv_invoice_journey_num)
    TextView tv_invoice_journey_num;
    @Bind(R.id.tv_invoice_journey_money)
    TextView tv_invoice_journey_money;
    @Bind(R.id.tv_invoice_journey_month)
    TextView tv_invoice_journey_month;
    @Bind(R.id.btn_invoice_journey_next)
    Button btn_invoice_journey_next;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.cb_invoice_journey_)
    CheckBox cb;

    @OnCheckedChanged(R.id.cb_invoice_journey_)
    void checked() {
        // Clearing first makes the box an all-or-nothing toggle: checked selects every loaded
        // trip, unchecked selects none; statistics() unticking it after one row was removed keeps the rest.
        if (!cb.isChecked() && car.size() < list.size()) return;
        car.clear();
        if (cb.isChecked() && list.size() > 0) {
            for (Car Ucar : list) {
                car.add(Ucar);
            }
        }
        ia.changer(list, car);
        statistics();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded after coming back from
        // Invoice_Start too.
        HttpRts.Invoice_get("2", callback);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.invoice_journey);
        ButterKnife.bind(this);
        tv_hand.setText("按行程开票");
        // ia must exist before any response arrives, since the callback calls ia.changer without a
        // check.
        ia = new Invoice_Journey_Adapter(list, this, car);
        lv_invoice_journey_.setAdapter(ia);
        tv_invoice_journey_month.setText(StringTime.GetMonth());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    /**
     * Currently selected trips; remove matches entries by id, not by object identity.
     */
    List<Car> car = new ArrayList<Car>();

    /**
     * Public so code holding this activity can add a trip to the selection; the totals are
     * recomputed at once.
     */
    public void add(Car c) {
        car.add(c);
        statistics();
    }

    /**
     * Drops entries whose id equals c.id, then refreshes the totals.
     */
    public void remove(Car c) {
        for (int i = 0; i < car.size(); i++) {
            if (car.get(i).id.equals(c.id)) {
                car.remove(i);
            }
        }
        statistics();
    }

    public void statistics() {
        // Keeps the select-all box in step with the selection; this fires checked(), which
        // leaves "car" as it is.
        cb.setChecked(car.size() == list.size());
        tv_invoice_journey_num.setText(car.size() + "");
        BigDecimal total = BigDecimal.ZERO;
        for (Car c : car) {
            // Each money value must be a parseable number; the total is summed exactly and shown
            // as a double, e.g. "12.5" and "3" give "15.5", "0.1" and "0.2" give "0.3".
            total = total.add(new BigDecimal(c.money));
        }
        // doubleValue turns a whole total into text with a decimal point, e.g. 10 shows as "10.0";
        // with nothing selected it shows "0.0".
        tv_invoice_journey_money.setText(total.doubleValue() + "");
        // The button keeps its click handler either way; only its background changes, and click
        // checks the selection size itself.
        btn_invoice_journey_next.setBackgroundResource(car.size() > 0 ? R.drawable.distance_shape_c1d1823 : R.drawable.btn_huise);
    }
}

/*
 * Lets a user report damage to one car. They pick a car from a dropdown filled from the "list"
 * extra, toggle damaged parts in a grid loaded from the server, describe the damage and submit.
 * onCreate binds the views and reads the "id" and "list" extras, then initview requests the part
 * types and wires the text counter and both item clicks. Selected parts live in the static list
 * map: changid toggles entries, URL turns them into query text on submit, and a successful submit
 * and onDestroy clear it. car_id stays empty until a car row is clicked, and submission is refused
 * until then.
 */
package com.melteto.yongche.added;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.CarAdapter;
import com.melteto.yongche.adapter.CarDamageAdapter;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.show.BaseSlidingActivity;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车辆损坏
 *
 */
public class Activity_CarDamage extends BaseSlidingActivity {

    @Bind(R.id.ed_cardamage_text)
    EditText ed_cardamage_text;

    @Bind(R.id.gv_cardamage_shbw)
    GridView gv_cardamage_shbw;

    @Bind(R.id.tv_cardamage_name)
    TextView tv_cardamage_name;

    @Bind(R.id.iv_cardamage_car)
    ImageView iv_cardamage_car;

    @Bind(R.id.tv_newhand)
    TextView tv_newhand;

    @Bind(R.id.tv_cardamage_num)
    TextView tv_cardamage_num;

    @Bind(R.id.lv_cardamage_car)
    ListView lv_cardamage_car;

    @Bind(R.id.iv_cardamage_ucar)
    ImageView iv_cardamage_ucar;

    @Bind(R.id.tv_cardamage_car_no)
    TextView tv_cardamage_car_no;
    /**
     * 图片旋转动画
     */
    private RotateAnimation rotate;

    /**
     * Selected damage parts, each a map carrying at least "id" and "key"; being static, it
     * outlives the activity and must be emptied when the screen goes away.
     */
    public static List<Map<String, String>> map = new ArrayList<>();
    String id;
    List<Map<String, String>> list;
    /**
     * Starts as an empty string so the submit check can tell that no car has been chosen yet.
     */
    String car_id = "";
    CarAdapter ca;

    @OnClick({R.id.ll_newhand_back, R.id.ll_cardamage_car, R.id.btn_cardamage_tj})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_newhand_back:
                finish();
                break;
            case R.id.ll_cardamage_car:
                // Toggles the car dropdown: if it is showing, it is hidden and the arrow rotates
                // from -180 back to 0; otherwise it is shown and rotated from 0 to -180.
                if (lv_cardamage_car.isShown()) {
                    lv_cardamage_car.setVisibility(View.GONE);
                    MapUtil.startRot(-180, 0, rotate, iv_cardamage_car);
                } else {
                    lv_cardamage_car.setVisibility(View.VISIBLE);
                    MapUtil.startRot(0, -180, rotate, iv_cardamage_car);
                }
                break;
            case R.id.btn_cardamage_tj:
                if (car_id.equals("")) {
                    MyToast.AsToast("请选择车辆", this);
                    return;
                }
                // Submission needs both at least one selected part and non-empty text; missing
                // either one shows the hint toast instead.
                if (map.size() > 0 && !ed_cardamage_text.getText().toString().equals("")) {
                    //提交
                    HttpRts.Complaints_car(URL(), id, car_id, ed_cardamage_text.getText().toString(), new OkHttpClientManager.ResultCallback<User>() {
                        @Override
                        public void onResponse(User response) {
                            if (response.status.equals("1")) {
                                MyToast.AsToast("吐槽成功", Activity_CarDamage.this);
                                TCAgent.onEvent(Activity_CarDamage.this, "用户吐槽车辆");
                                // On success the selection and the text are reset and the grid
                                // adapter is told to redraw.
                                map.clear();
                                ed_cardamage_text.setText("");
                                tc.notifyDataSetChanged();
                            } else {
                                MyToast.AsToast(response.error, Activity_CarDamage.this);
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            MyToast.AsToast("网络错误", Activity_CarDamage.this);
                        }
                    });
                } else {
                    MyToast.AsToast("请选择损坏部位并说明", this);
                }
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_cardamage);
        ButterKnife.bind(this);
        setclose(true);
        // Both extras are put by the launching screen; initview runs after reading them so list is
        // set before CarAdapter is built from it.
        id = (String) getIntent().getSerializableExtra("id");
        list = (List<Map<String, String>>) getIntent().getSerializableExtra("list");
        initview();
    }

    private void initview() {
        tv_newhand.setText("车辆损坏");
        tv_newhand.setTextColor(getResources().getColor(R.color.black));
        // Requests the part types with type "1"; result and the grid adapter are only set when the
        // status is "1", so until then the grid has no items to click.
        HttpRts.Complaints_type("1", new OkHttpClientManager.ResultCallback<User>() {
            @Override
            public void onResponse(User response) {
                if (response.status.equals("1")) {
                    result = response.result;
                    tc = new CarDamageAdapter(result, Activity_CarDamage.this);
                    gv_cardamage_shbw.setAdapter(tc);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                MyToast.AsToast("网络错误", Activity_CarDamage.this);
            }
        });
        ed_cardamage_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 1000; for example, 12 typed characters display as
                // "12/1000". It only displays the count.
                tv_cardamage_num.setText(s.toString().length() + "/1000");
            }
        });
        gv_cardamage_shbw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes result, the server list that backs the grid adapter.
                changid(map, result.get(position));
                tc.notifyDataSetChanged();
            }
        });
        ca = new CarAdapter(list, this);
        lv_cardamage_car.setAdapter(ca);
        lv_cardamage_car.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click selects that car: it fills the name and plate number, stores the
                // row's "id" as car_id for submission, collapses the list, rotates the arrow back,
                // and loads the row's "head_pic" image.
                tv_cardamage_name.setText(list.get(position).get("title"));
                tv_cardamage_car_no.setText(list.get(position).get("car_no"));
                car_id = list.get(position).get("id");
                lv_cardamage_car.setVisibility(View.GONE);
                MapUtil.startRot(-180, 0, rotate, iv_cardamage_car);
                Glide.with(Activity_CarDamage.this).load(list.get(position).get("head_pic")).into(iv_cardamage_ucar);
            }
        });
    }

    List<Map<String, String>> result;
    CarDamageAdapter tc;

    /**
     * Toggles the item by "id" within the selection list. Here result is the selection and map is
     * the clicked item, both shadowing the fields. A match is removed; otherwise the item is
     * appended. For example, with selected ids [2, 4], clicking 4 leaves [2], and clicking 7 gives
     * [2, 7].
     */
    private void changid(List<Map<String, String>> result, Map<String, String> map) {
        int num = 0;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).get("id").equals(map.get("id"))) {
                num++;
                result.remove(i);
            }
        }
        if (num == 0) {
            result.add(map);
        }
    }

    /**
     * Concatenates "&key=id" for each selected part; entries {key a, id 3} and {key b, id 5} yield
     * "&a=3&b=5", and an empty selection yields "".
     */
    private String URL() {
        String ID = "";
        for (Map<String, String> string : map) {
            ID += "&" + string.get("key") + "=" + string.get("id");
        }
        return ID;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because map is static and would otherwise carry this visit's selections into the
        // next opening of the screen.
        map.clear();
    }
}

/*
 * Collects feedback on a site. A grid of common issues, loaded from the server with type "2", can
 * be toggled into the static selection list; free text can be typed too, and submit sends both for
 * the site id from the "id" extra. The car row forwards that id and the "list" extra of cars to
 * Activity_CarDamage, which reads the same extras. The selection is cleared after a successful
 * submit and in onDestroy, since the static list outlives the activity.
 */
package com.melteto.yongche.added;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.TcAdapter;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.show.BaseSlidingActivity;
import com.melteto.yongche.toast.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 吐槽界面
 *
 */
public class Activity_complaints extends BaseSlidingActivity {

    @Bind(R.id.tv_complaints_num)
    TextView tv_complaints_num;

    @Bind(R.id.et_complaints_tc)
    EditText et_complaints_tc;

    @Bind(R.id.tv_newhand)
    TextView tv_newhand;

    @Bind(R.id.gv_complaints_cjwt)
    GridView gv_complaints_cjwt;

    public static List<Map<String, String>> map = new ArrayList<>();
    String id;
    List<Map<String, String>> list;

    @OnClick({R.id.ll_newhand_back, R.id.ll_complaints_car, R.id.btn_complaints_tj})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_newhand_back:
                finish();
                break;
            case R.id.ll_complaints_car:
                //吐槽车辆
                if (list.size() > 0) {
                    Intent intent = new Intent(this, Activity_CarDamage.class);
                    intent.putExtra("id", id);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                } else {
                    MyToast.AsToast("该站点没有车辆", Activity_complaints.this);
                }
                break;
            case R.id.btn_complaints_tj:

                // Rejected only when both the selection and the text are empty; unlike the damage
                // screen, either one alone is enough to submit.
                if (map.size() <= 0 && et_complaints_tc.getText().toString().equals("")) {
                    MyToast.AsToast("请说明吐槽原因", this);
                    return;
                }
                //提交
                HttpRts.Complaints_site(URL(), id, et_complaints_tc.getText().toString(), new OkHttpClientManager.ResultCallback<User>() {
                    @Override
                    public void onResponse(User response) {
                        if (response.status.equals("1")) {
                            MyToast.AsToast("吐槽成功", Activity_complaints.this);
                            TCAgent.onEvent(Activity_complaints.this, "用户吐槽站点");
                            map.clear();
                            // tc is null when the issue types never loaded, hence the check before
                            // redrawing; the typed text is left as it is.
                            if (tc != null) tc.notifyDataSetChanged();
                        } else {
                            MyToast.AsToast(response.error, Activity_complaints.this);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        MyToast.AsToast("网络错误", Activity_complaints.this);
                    }
                });
                break;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // map is static, so without this the choices would remain for the next visit.
        map.clear();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        ButterKnife.bind(this);
        setclose(true);
        // Both extras are read before initview; list must be non-null by the time the car row is
        // clicked.
        id = (String) getIntent().getSerializableExtra("id");
        list = (List<Map<String, String>>) getIntent().getSerializableExtra("list");
        initview();
    }

    private void initview() {
        tv_newhand.setText("意见反馈");
        tv_newhand.setTextColor(getResources().getColor(R.color.black));
        // Type "2" requests the feedback issue list; on error nothing is shown and the grid simply
        // stays empty.
        HttpRts.Complaints_type("2", new OkHttpClientManager.ResultCallback<User>() {
            @Override
            public void onResponse(User response) {
                if (response.status.equals("1")) {
                    result = response.result;
                    tc = new TcAdapter(result, Activity_complaints.this);
                    gv_complaints_cjwt.setAdapter(tc);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
        et_complaints_tc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Displays the length over 1000, e.g. "5/1000" after five characters; the count is
                // only shown.
                tv_complaints_num.setText(s.toString().length() + "/1000");
            }
        });
        gv_complaints_cjwt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes result, the same server list the adapter was built from.
                changid(map, result.get(position));
                tc.notifyDataSetChanged();
            }
        });
    }

    List<Map<String, String>> result;
    TcAdapter tc;

    /**
     * Same toggle as on the damage screen: an entry with the clicked item's "id" is removed,
     * otherwise the item is appended; e.g. ids [1] become [] after clicking 1.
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
     * One selected item {key x, id 9} produces "&x=9"; two items simply append a second "&key=id"
     * pair.
     */
    private String URL() {
        String ID = "";
        for (Map<String, String> string : map) {
            ID += "&" + string.get("key") + "=" + string.get("id");
        }
        return ID;
    }
}

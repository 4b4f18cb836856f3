/*
 * Lets the user pick a site from the list of all sites, narrowing it by city, by county or by a
 * text search, and hands the chosen site back to the caller. Setup reads every site from
 * Location.result and the current city from the intent. initView() then filters the sites by
 * city_no and asks the server for that city's counties, whose reply fills the county list.
 * onResume requests the city list that the city dialog shows. Picking a row in the site list or in
 * the search dialog calls back(), which returns the site as the activity result.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.CityAdapter;
import com.melteto.yongche.adapter.QuAdapter;
import com.melteto.yongche.adapter.SeekAdapter;
import com.melteto.yongche.adapter.SiteAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint({"ResourceAsColor", "InflateParams"})
public class Activity_site extends BaseActivity {


    // city and city_no come from the intent and are replaced when another city is picked in the
    // city dialog; city_no is the key used to filter result.
    String city;
    String city_no;
    Dialog dialog;

    // Holds the selected county row, with -1 meaning all sites of the city; being static it
    // outlives the activity, so onDestroy resets it.
    public static int item = -1;
    SiteAdapter siteadapter;
    @Bind(R.id.lv_site_area)
    ListView lv_site_area;
    @Bind(R.id.tv_site_city)
    TextView tv_site_city;
    @Bind(R.id.tv_site_all)
    TextView tv_site_all;
    @Bind(R.id.lv_site_site)
    ListView lv_site_site;
    // qulist holds the county rows of the current city, list the sites now shown, result every
    // site, and mylist the rows shown in the search dialog.
    List<Map<String, String>> qulist;
    List<Map<String, String>> list;
    List<Map<String, String>> mylist;
    List<Map<String, String>> result;
    @OnClick({R.id.ll_site_back, R.id.ll_site_city, R.id.ll_site_seek, R.id.tv_site_all})
    void click(View view) {
        // The branch is chosen by the clicked view's id, so a view added to the @OnClick set also
        // needs a case here.
        switch (view.getId()) {
            case R.id.ll_site_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_site_city:
                Sitecity();
                break;
            case R.id.ll_site_seek:
                show();
                break;
            case R.id.tv_site_all:
                // Choosing all sites clears the county selection and restyles the all tab as
                // selected before reloading the whole city.
                item = -1;
                tv_site_all.setBackgroundResource(R.color.login_white);
                tv_site_all.setTextColor(getResources().getColor(R.color.blue));
                // qa is still null while the county list has not arrived.
                if (qa != null) qa.notifyDataSetChanged();
                initView();
                break;
        }
    }
    // map is a site row; its lat, lng, title and distance strings go back to the caller with
    // RESULT_OK before the screen slides away.
    void back(Map<String, String> map) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("lat", map.get("lat"));
        resultIntent.putExtra("lng", map.get("lng"));
        resultIntent.putExtra("title", map.get("title"));
        resultIntent.putExtra("distance", map.get("distance"));
        setResult(RESULT_OK, resultIntent);
        mSwipeBackHelper.backward();
    }
    List<Map<String, String>> citylist;
    String lat;
    String lng;
    // Receives the county list of the current city and builds the county adapter from it; errors
    // are dropped, so the county list stays as it was.
    OkHttpClientManager.ResultCallback<User> callback = new
            OkHttpClientManager.ResultCallback<User>() {
                @Override
                public void onResponse(User response) {
                    qulist = response.result;
                    setadapter();
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            };
    // Fills citylist for the city dialog; until this reply arrives citylist is null.
    OkHttpClientManager.ResultCallback<User> citycallback = new
            OkHttpClientManager.ResultCallback<User>() {
                @Override
                public void onResponse(User response) {
                    citylist = response.result;
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            };
    OkHttpClientManager.ResultCallback<User> qucallback = new
            OkHttpClientManager.ResultCallback<User>() {
                @Override
                public void onResponse(User response) {
                    list = response.result;
                    siteadapter.changer(list);
                    siteadapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        // Type "1" with an empty code asks for the city list; it is sent again each time the
        // activity resumes.
        HttpRts.SITEGETSUM("1", "", citycallback);

    }
    public void astoast(String message) {
        Toast.makeText(Activity_site.this, message, Toast.LENGTH_SHORT).show();
    }
    // Rebuilds the site list for city_no: if three of ten rows in result have this city_no, list
    // gets those three and the tab reads 全部站点(3). sesite then requests counties and puts in a
    // fresh site adapter.
    void initView(){
        tv_site_city.setText(city);
        list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).get("city_no").equals(city_no)) {
                list.add(result.get(i));
            }
        }
        tv_site_all.setText("全部站点(" + list.size() + ")");
        sesite();
    }

    void sesite() {

        // Type "2" with city_no asks for this city's counties; the reply comes later through
        // callback, after the site adapter below is already set.
        HttpRts.SITEGETSUM("2", city_no, callback);
        // A new adapter over list replaces the old one, so a county filter applied to the previous
        // adapter is gone.
        siteadapter = new SiteAdapter(list, Activity_site.this);
        lv_site_site.setAdapter(siteadapter);
        siteadapter.notifyDataSetChanged();
    }

    QuAdapter qa;
            // Called only from the county reply, so qa exists only after the first county list
            // arrives.
            void setadapter(){
                qa = new QuAdapter(qulist, Activity_site.this);
                lv_site_area.setAdapter(qa);
                qa.notifyDataSetChanged();
            }

    // Opens a full-screen search dialog over all sites; typing filters by title or address and
    // tapping a row returns that site through back().
    public void show() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyleNo);
        View view = LayoutInflater.from(this).inflate(
                R.layout.activity_seek, null);
        final ListView listview = (ListView) view
                .findViewById(R.id.lv_seek_site);
        LinearLayout ll_seek_back = (LinearLayout) view
                .findViewById(R.id.ll_seek_back);
        final TextView tv_seek_no = (TextView) view.findViewById(R.id.tv_seek_no);
        final EditText ed = (EditText) view.findViewById(R.id.et_seek_sousuo);
        ed.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                // changerAdapter runs twice per edit, each time replacing mylist; the second
                // result is both what the adapter shows and what the row click reads, so positions
                // stay aligned.
                if (changerAdapter(s.toString()).size() <= 0) {
                    listview.setVisibility(View.GONE);
                    // With no match the list is hidden and the typed text is shown in quotes in
                    // the empty-result view.
                    tv_seek_no.setText("“" + s.toString() + "”");
                } else {
                    listview.setVisibility(View.VISIBLE);
                }
                seeka.changer(changerAdapter(s.toString()));
                seeka.notifyDataSetChanged();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                back(mylist.get(position));

            }
        });
        ll_seek_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog starts with every site, since mylist is reset to result here.
        seeka = new SeekAdapter(mylist = result, this);
        listview.setAdapter(seeka);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Clearing the decor padding and using MATCH_PARENT makes the dialog fill the window from
        // the bottom edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    SeekAdapter seeka;
    Dialog citydialog;

    // Shows the city picker over citylist with the current city in its header.
    void Sitecity() {
        citydialog = new Dialog(this, R.style.ActionSheetDialogStyleNo);
        View view = LayoutInflater.from(this).inflate(
                R.layout.adapter_site_city, null);
        TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        ListView lv_city_choose = (ListView) view
                .findViewById(R.id.lv_city_choose);
        CityAdapter ta = new CityAdapter(citylist, this);
        lv_city_choose.setAdapter(ta);
        tv_city.setText("   当前选择城市：" + city);
        view.findViewById(R.id.ll_city_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        citydialog.dismiss();
                    }
                });
        lv_city_choose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                Map<String, String> map = citylist.get(position);
                // Picking the city already shown only closes the dialog; another city updates city
                // and city_no, resets the county choice and reloads sites and counties through
                // initView.
                if (!city.equals(map.get("name"))) {
                    city = map.get("name");
                    city_no = map.get("city_no");
                    item = -1;
                    tv_site_all.setBackgroundResource(R.color.login_white);
                    tv_site_all.setTextColor(getResources().getColor(R.color.blue));
                    initView();
                }
                citydialog.dismiss();
            }
        });
        citydialog.setContentView(view);
        Window dialogWindow = citydialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.width = d.getWidth(); // 宽度设置为屏幕
        lp.height = d.getHeight();
        dialogWindow.setAttributes(lp);
        citydialog.show();
    }

    // Returns the rows whose title or address contains ser, or result itself for an empty string;
    // with ser "A", a row titled "A1" and one whose address is "B A" are both kept. Every row
    // needs non-null title and address values.
    List<Map<String, String>> changerAdapter(String ser) {
        mylist = new ArrayList<Map<String, String>>();
        if (ser.equals("") || ser == null) {
            mylist = result;
        } else {
            for (int i = 0; i < result.size(); i++) {
                int locationTitle = result.get(i).get("title").indexOf(ser);
                int locationAddress = result.get(i).get("address").indexOf(ser);
                if (locationTitle >= 0 || locationAddress >= 0) {
                    mylist.add(result.get(i));
                }
            }
        }
        return mylist;
    }

    // Filters all of result, not only the current city's rows, by exact county_no match.
    List<Map<String, String>> seekSite(String county_no) {
        List<Map<String, String>> seek = new ArrayList<Map<String, String>>();
        for (int i = 0; i < result.size(); i++) {
            if (county_no.equals(result.get(i).get("county_no"))) {
                seek.add(result.get(i));
            }
        }
        return seek;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        item = -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_site);
        ButterKnife.bind(this);
        // Assigned by reference, so result and Location.result are the same list.
        result = Location.result;
        city = (String) getIntent().getSerializableExtra("city");
        city_no = (String) getIntent().getSerializableExtra("city_no");
        lat = (String) getIntent().getSerializableExtra("lat");
        lng = (String) getIntent().getSerializableExtra("lng");
        mylist = result;
        // The city filter runs before the list listeners are set and before any county reply.
        initView();
        lv_site_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A county tap marks its row as item, greys the all tab and narrows the site list
                // to that county's sites; qa is set here, since county rows exist only after
                // setadapter.
                item = position;
                tv_site_all.setBackgroundResource(R.color.huise);
                tv_site_all.setTextColor(getResources().getColor(R.color.black));
                qa.notifyDataSetChanged();
                list = seekSite(qulist.get(position).get("county_no"));
                siteadapter.changer(list);
                siteadapter.notifyDataSetChanged();
            }
        });
        lv_site_site.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list is whatever the site adapter last received, so the tapped position matches
                // the row on screen.
                back(list.get(position));
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Tints the status bar gray once the view is set up.
        setStatusBarColor(getResources().getColor(R.color.gray));
    }
}

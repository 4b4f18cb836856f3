/*
 * Lists invoice history of type "2" and opens the details screen for a tapped row. Each view
 * creation binds a fresh adapter to the list field and fetches the history again. A non-empty
 * response replaces that field and is passed to the adapter. The click handler takes the id from
 * the same field, so it always reads the latest result. A single instance from getInstance is
 * shared, so a response kept in the field can be shown again on the next visit.
 */
package com.melteto.yongche.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.activity.Invoice_History_Details;
import com.melteto.yongche.adapter.Adapter_Invoice_Balance;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.http.control.HttpRts;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as the balance fragment but requests invoice history type "2" and hands type "2" to the
 * details screen.
 */
public class Invoice_Journey_Fragment extends Fragment {
	private View view;
	private static Invoice_Journey_Fragment fragment;
	Adapter_Invoice_Balance pa;
	ListView lv_crowdfunding_hot;
	List<Car> list = new ArrayList<>();
	public static Invoice_Journey_Fragment getInstance() {

		if (fragment == null) {
			fragment = new Invoice_Journey_Fragment();
		}
		return fragment;
	}

	@SuppressLint("InflateParams") 
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Shares the crowdfunding list layout and its list view id.
		view = inflater.inflate(R.layout.fragment_hot, null);

		pa = new Adapter_Invoice_Balance(list, getActivity());
		lv_crowdfunding_hot = (ListView) view.findViewById(R.id.lv_crowdfunding_hot);
		lv_crowdfunding_hot.setDrawingCacheBackgroundColor(getResources().getColor(R.color.huise));
		lv_crowdfunding_hot.setAdapter(pa);
		// Fetched on every onCreateView with no check of the list, so a return visit requests the
		// data again.
		HttpRts.Invoice_History("2","", callback);
		lv_crowdfunding_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(getActivity(), Invoice_History_Details.class);
				// Position maps straight to the list field because the list has no header or
				// footer rows.
				intent.putExtra("id",list.get(position).id);
				intent.putExtra("type","2");
				startActivity(intent);
			}
		});
		return view;
	}

	OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>>() {

		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(BaseEntity<List<Car>> response) {

			// Nothing changes on an empty result, so earlier rows remain visible.
			if (response.result.size() > 0) {
				// The field now refers to the response list, and the adapter receives it through
				// changer; later clicks and onDestroy use this list.
				list=response.result;
				pa.changer(list);
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the list the field currently refers to.
		list.clear();
	}
}

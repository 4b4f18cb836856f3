/*
 * Carries the payload of a server response: error, msg and status strings, success and fail URIs,
 * a jsApiParameters map, a fee map, a total, and four lists of string maps (order_info, app_info,
 * apply_order, result). Each list getter returns a new empty list instead of null, so callers can
 * iterate without a null check, but that empty list is never stored back into the field.
 */
package com.melteto.yongche.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarLineJsonInfo {
	
	
	private String error;
	
    private String msg;
    private String success_uri;
    private String fail_uri;
    private String status;
//    实际详细行程
    private List<Map<String, String>> order_info;
    
    
//    所有参加活动的车和token信息
    private List<Map<String, String>> app_info;
    private Map<String, String>  jsApiParameters;
//   下单相关参数
    private List<Map<String, String>> apply_order;
    
    private List<Map<String, String>> result;

    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly
     * and may be null.
     */
    public  Map<String, String>  fee;
 
	private String total;
    
    public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getSuccess_uri() {
		return success_uri;
	}
	public void setSuccess_uri(String success_uri) {
		this.success_uri = success_uri;
	}
	public String getFail_uri() {
		return fail_uri;
	}
	public void setFail_uri(String fail_uri) {
		this.fail_uri = fail_uri;
	}

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Map<String, String> getJsApiParameters() {
		return jsApiParameters;
	}
	public void setJsApiParameters(Map<String, String> jsApiParameters) {
		this.jsApiParameters = jsApiParameters;
	}
	/**
	 * Adding to the list returned while app_info is null changes nothing here; call setApp_info to
	 * store a list.
	 */
	public List<Map<String, String>> getApp_info() {
		if (app_info == null) {
			return new ArrayList<Map<String, String>>();
		}
		return app_info;
	}
	public void setApp_info(List<Map<String, String>> app_info) {
		this.app_info = app_info;
	}
	public List<Map<String, String>> getApply_order() {
		if (apply_order == null) {
			return new ArrayList<Map<String, String>>();
		}
		return apply_order;
	}
	public void setApply_order(List<Map<String, String>> apply_order) {
		this.apply_order = apply_order;
	}
	public List<Map<String, String>> getResult() {
		if (result == null) {
			return new ArrayList<Map<String, String>>();
		}
		return result;
	}
	public void setResult(List<Map<String, String>> result) {
		this.result = result;
	}
	public List<Map<String, String>> getOrder_info() {
		if (order_info == null) {
			return new ArrayList<Map<String, String>>();
		}
		return order_info;
	}
	public void setOrder_info(List<Map<String, String>> order_info) {
		this.order_info = order_info;
	}
	/**
	 * Kept as a string, so callers parse it themselves.
	 */
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
    
}

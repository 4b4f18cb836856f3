/*
 * Holds status, error, trade_no and total_fee as strings with getters only; it is Serializable
 * with a fixed serialVersionUID so it can travel in an Intent or Bundle.
 */
package com.melteto.yongche.db;

import java.io.Serializable;

/**
 * 下单接口的返回：状态、错误信息、订单号与金额。
 */
public class BaseInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String status;
	private String error;
	private String trade_no;
	private String total_fee;

	public String getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public Object getResult() {
		return null;
	}
}

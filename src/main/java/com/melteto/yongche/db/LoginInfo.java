/*
 * Holds status, error, session_id and id from a login response as strings, readable through
 * getters only.
 */
package com.melteto.yongche.db;

/**
 * 验证码与手机号登录的返回。
 */
public class LoginInfo {
	private String status;
	private String error;
	private String session_id;
	private String id;

	public String getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public String getSession_id() {
		return session_id;
	}

	public String getId() {
		return id;
	}
}

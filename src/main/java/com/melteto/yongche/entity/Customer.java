/*
 * Customer record with name, phone, service dates and hours, a rescue flag and a status, all kept
 * as strings.
 */
package com.melteto.yongche.entity;

public class Customer {
	public String customer_name;
	public String phone;
	public String start_time;
	public String end_time;
	public String service_start_hour;
	public String service_end_hour;
	public String is_rescue;

	public String status;
}

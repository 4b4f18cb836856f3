/*
 * Rental car record with brand, car type, minimum days, price, deposit, order number, phone,
 * timestamps and an active_url, all as strings.
 */
package com.melteto.yongche.entity;

public class RentCar {
	public String id;
	public String brand;
	public String min_days;
	public String car_type;
	public String price;
	public String deposit_money;
	public String order_sn;
	public String phone;
	public String updated_at;
	public String created_at;
	public String active_url;
}

/*
 * Stores and reads the account phone, mid, session token and a city/status pair in three SQLite
 * tables (weiwei_message, conent, address) through static methods. All the methods share the
 * static context and db fields. The constructor must run once before any static call, so that
 * DBHelper.getInstance gets a context. Each method fetches the database again from the helper.
 * Updates carry no WHERE clause, so they rewrite every row of their table. Each select walks the
 * whole table and returns the value from the last row read, or "" when the table is empty.
 */
package com.melteto.yongche.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melteto.yongche.db.DBHelper;

public class AccountDao {
	/**
	 * Overwritten by every method, so it holds whichever handle was fetched last.
	 */
	static SQLiteDatabase db;
	/**
	 * Static, so the most recent constructor call decides which context every method uses.
	 */
	static Context context;

	public AccountDao(Context context) {
		AccountDao.context = context;
	}

	/**
	 * 存储账户数据
	 * 
	 * @param phone
	 */
	public static void addAccount(String phone) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		// Each call inserts a new row, so repeated calls leave several rows; the select methods
		// then report the last one read.
		String sql = "insert into weiwei_message(phone) values(?)";
		Object obj[] = { phone };
		db.execSQL(sql, obj);
	}
	
	public static void updatetwoSecret(String twoSecret) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		// Writes the argument into the time column of every conent row; if addToken has not
		// inserted a row yet, nothing is stored.
		String sql = "update conent set time=?";
		Object obj[] = { twoSecret };
		db.execSQL(sql, obj);
	}

	public static void updateMid(String mid) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		// Affects zero rows unless addAccount has already inserted a row.
		String sql = "update weiwei_message set mid=?";
		Object obj[] = { mid };
		db.execSQL(sql, obj);
	}

	public static void addToken(String key) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		String sql = "insert into conent(session_id) values(?)";
		Object obj[] = { key };
		db.execSQL(sql, obj);
	}

	/**
	 * 存储城市和状态
	 * 
	 * @param city
	 * @param status
	 */
	public static void addCity(String city, String status) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		String sql = "insert into address(city,status) values(?,?)";
		Object obj[] = { city, status };
		db.execSQL(sql, obj);
	}

	/**
	 * 更新城市信息
	 * 
	 * @param city
	 */
	public static void updateCity(String city) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		String sql = "update address set city=?";
		Object obj[] = { city };
		db.execSQL(sql, obj);
	}

	/**
	 * 更新状态信息
	 * 
	 * @param status
	 */
	public static void updateStatus(String status) {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		String sql = "update address set status=?";
		Object obj[] = { status };
		db.execSQL(sql, obj);
	}

	/**
	 * 查询城市
	 */
	public static String selectCity() {
		String city = "";
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getReadableDatabase();
		String sql = "select * from address";
		Cursor cr = db.rawQuery(sql, null);
		// city is overwritten on each row, so the result is the last row in cursor order: rows "A"
		// then "B" give "B".
		while (cr.moveToNext()) {
			city = cr.getString(cr.getColumnIndex("city"));
		}
		// The cursor is closed before returning; the string value stays valid after the close.
		cr.close();
		return city;
	}

	/**
	 * 查询状态
	 */
	public static String selectStatus() {
		String status = "";
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getReadableDatabase();
		String sql = "select * from address";
		Cursor cr = db.rawQuery(sql, null);
		while (cr.moveToNext()) {

			status = cr.getString(cr.getColumnIndex("status"));
		}
		cr.close();
		return status;
	}

	/**
	 * Removes every account row, after which selectAllAccount and selectMid return "".
	 */
	public static void deleteAccount() {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		String sql = "delete from weiwei_message";
		db.execSQL(sql);
	}
	
	public static void deleteToken() {
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getWritableDatabase();
		String sql = "delete from conent";
		db.execSQL(sql);
	}

	/**
	 * 查询所有账号
	 */
	public static String selectAllAccount() {
		// Returns a single phone, the last one read, not a collection.
		String phone = "";
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getReadableDatabase();
		String sql = "select * from weiwei_message";
		Cursor cr = db.rawQuery(sql, null);
		while (cr.moveToNext()) {
			phone = cr.getString(cr.getColumnIndex("phone"));
		}
		cr.close();
		return phone;
	}

	public static String selectMid() {
		String mid = "";
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getReadableDatabase();
		String sql = "select * from weiwei_message";
		Cursor cr = db.rawQuery(sql, null);
		while (cr.moveToNext()) {
			mid = cr.getString(cr.getColumnIndex("mid"));
		}
		cr.close();
		return mid;
	}
	
	/**
	 * Other screens pass this value as the session token to their HttpRts requests.
	 */
	public static String selectToken() {
		String key = "";
		DBHelper dbHelp = DBHelper.getInstance(context);
		db = dbHelp.getReadableDatabase();
		String sql = "select * from conent";
		Cursor cr = db.rawQuery(sql, null);
		while (cr.moveToNext()) {
			key = cr.getString(cr.getColumnIndex("session_id"));
		}
		cr.close();
		return key;
	}

}

/*
 * Owns the app's SQLite database file "stu.db" at schema version 2 through one lazily built shared
 * SQLiteOpenHelper. A fresh install creates the weiwei_message, conent and address tables in
 * onCreate; an upgrade to version 2 creates only the address table.
 */
package com.melteto.yongche.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressLint("Instantiatable")
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATA_BASE = "stu.db";
	private static final int VERSION = 2;

	static DBHelper dbHelper;

	private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * Double-checked locking builds the helper once; later calls return that instance and ignore
	 * their context argument.
	 */
	public static DBHelper getInstance(Context context) {
		if (dbHelper == null) {
			synchronized (DBHelper.class) {
				if (dbHelper == null) {
					dbHelper = new DBHelper(context, DATA_BASE, null, VERSION);
				}
			}
		}
		return dbHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table weiwei_message(ID integer primary key ,mid text,phone text)";
		db.execSQL(sql);
		String sql1 = "create table conent(ID integer primary key ,session_id text,time text)";
		db.execSQL(sql1);
		String sql3 = "create table address(ID integer primary key,location text,status text,city text)";
		db.execSQL(sql3);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Branches on the target version alone, so a move from 1 to 2 adds address, then falls
		// through into the empty default.
		switch (newVersion) {
		case 2:
			String sql3 = "create table address(ID integer primary key,location text,status text,city text)";
			db.execSQL(sql3);
		default:
			break;
			
		}
	}

}

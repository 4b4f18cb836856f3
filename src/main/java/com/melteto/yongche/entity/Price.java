/*
 * Pairs a day count as an int with a daily price as a double.
 */
package com.melteto.yongche.entity;

public class Price {
	public int day;
	public double dayprice;
}

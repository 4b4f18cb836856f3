/*
 * Plain data for one banner; AutoSwitchAdapter reads its picture and link addresses.
 */
package com.melteto.yongche.viewpage;

/**
 * 轮播图一项
 */
public class LoopViewPojo {
	public String bannerpicurl;// 图片地址
	public String bannerlinkurl;// 点击打开的链接
	public String activity;
}

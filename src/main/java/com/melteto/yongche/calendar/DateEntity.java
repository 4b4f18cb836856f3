/*
 * Holds one calendar day as public fields: its millisecond time, week name and number, date and
 * day strings, a today flag and a lunar day; toString prints all seven fields.
 */
package com.melteto.yongche.calendar;

public class DateEntity {

    /** 毫秒值 */
    public long million;

    /** 日期所在星期 */
    public String weekName;

    /** 星期占比 */
    public int weekNum;

    /** 日期 */
    public String date;

    /** 是否是今天 */
    public boolean isToday;

    /** 天 */
    public String day;

    /** 农历天 */
     public String luna;

    @Override
	public String toString() {
		return "DateEntity{million=" + million + ", weekName='" + weekName
				+ "', weekNum=" + weekNum + ", date='" + date + "', isToday="
				+ isToday + ", day='" + day + "', luna='" + luna + "'}";
	}
    
   
 }

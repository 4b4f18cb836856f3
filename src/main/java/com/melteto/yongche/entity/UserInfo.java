/*
 * Serializable value that pairs a Baidu map LatLng with a title and a num string, all set once by
 * the constructor.
 */
package com.melteto.yongche.entity;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class UserInfo implements Serializable{

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable for as long as this
	 * value stays unchanged.
	 */
	private static final long serialVersionUID = 1863824271718028927L;
	public LatLng latlng;  
    public String title;  
    public String num;  
    public UserInfo(LatLng latlng,String title,String num)  
    {  
        this.latlng = latlng;  
        this.title = title;  
        this.num = num;    
    } 
}

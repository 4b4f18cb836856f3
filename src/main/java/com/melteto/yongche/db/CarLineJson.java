/*
 * BaseInfo subclass whose getResult override returns the CarLineJsonInfo payload stored by
 * setResult.
 */
package com.melteto.yongche.db;

public class CarLineJson extends BaseInfo{
	
	private static final long serialVersionUID = 1L;
	private CarLineJsonInfo result; 



	@Override
	public CarLineJsonInfo getResult() {
		return result;
	}

	public void setResult(CarLineJsonInfo result) {
		this.result = result;
	}





}

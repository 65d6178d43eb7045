/*
 * Withdrawal request whose private fields are set only by the constructor.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class WithdrawData extends BaseReqData{

	private String yongtu;
	/**
	 * price and fee are floats, so an amount like 0.1 is held only approximately; divide stays a
	 * string.
	 */
	private float price;
	private float fee;
	private String mobile;
	private String number;
	private String code;
	private String divide;
	
	
	public WithdrawData(String yongtu, float price, float fee,
			String mobile, String number, String code, String divide) {
		this.yongtu = yongtu;
		this.price = price;
		this.fee = fee;
		this.mobile = mobile;
		this.number = number;
		this.code = code;
		this.divide = divide;
	}
	
	
}

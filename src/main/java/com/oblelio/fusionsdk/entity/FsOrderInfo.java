/*
 * Order data the game fills in before FusionSDK.pay, read by the adapter. In the test, payMoney
 * 6.0 with exchangeGoldRate 10 reaches the channel as Amount 6.0 and Count 60, and fsBillNo
 * arrives as ExtrasParams.
 */
package com.oblelio.fusionsdk.entity;

/** The game's order: payMoney in yuan, exchangeGoldRate game coins per yuan. */
public class FsOrderInfo {
	private String fsBillNo;
	private String goodsId;
	private String goodsName;
	private double payMoney;
	/**
	 * Coins per unit of payMoney, so 6.0 at a rate of 10 means 60 coins.
	 */
	private int exchangeGoldRate;

	public String getFsBillNo() {
		return fsBillNo;
	}

	public void setFsBillNo(String fsBillNo) {
		this.fsBillNo = fsBillNo;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public int getExchangeGoldRate() {
		return exchangeGoldRate;
	}

	public void setExchangeGoldRate(int exchangeGoldRate) {
		this.exchangeGoldRate = exchangeGoldRate;
	}
}

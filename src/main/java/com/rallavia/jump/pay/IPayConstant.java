package com.rallavia.jump.pay;

/**
 * Each purchase has four matching entries: an item id (the key PayManager stores it under), a pay
 * code passed to the MMSDK buy call, a display price and a granted count. Item ids must stay
 * unique, because a duplicate would overwrite the earlier entry in PayManager's map.
 */
public interface IPayConstant {
	/** 计费标识---操作序号---计费代码 */
	public static final String PAY_ITEM_FUHUO = "101";// 入口
	public static final String PAY_PAYCODE_FUHUO = "30000895234201";
	public static final String PAY_ITEM_OPEN = "102";// 入口
	public static final String PAY_PAYCODE_OPEN = "30000895234202";
	/** 计费标识---操作序号---计费代码 */
	public static final String PAY_ITEM_PAUSE_MENU = "304";// 暂停购买
	public static final String PAY_PAYCODE_PAUSE_MENU = "30000895234208";
	public static final String PAY_ITEM_EXIT_GAME = "305";// 结束游戏购买
	public static final String PAY_PAYCODE_EXIT_GAME = "30000895234209";
	/** 计费标识---操作序号---计费代码 */
	public static final String PAY_ITEM_MENU_GIFT = "301";// 主菜单礼品包
	public static final String PAY_PAYCODE_MENU_GIFT = "30000895234205";
	public static final String PAY_ITEM_GAME_GIFT = "302";// 游戏中礼品包
	public static final String PAY_PAYCODE_GAME_GIFT = "30000895234206";
	public static final String PAY_ITEM_GAME_FAIL_GIFT = "303";// 游戏失败礼品包
	public static final String PAY_PAYCODE_GAME_FAIL_GIFT = "30000895234207";
	/** 计费标识---操作序号---计费代码 */
	public static final String PAY_ITEM_PROP_SHIELD = "201";// 护盾
	public static final String PAY_PAYCODE_PROP_SHIELD = "30000895234203";
	public static final String PAY_ITEM_PROP_RUSH = "202";// 火箭
	public static final String PAY_PAYCODE_PROP_RUSH = "30000895234204";

	/** appid */
	public static final String APPID = "YOUR_APP_ID";
	/** appkey */
	public static final String APPKEY = "YOUR_APP_KEY";

	/** 支付对话框支付文字---价格 */
	public static final String PAY_PRICE_FUHUO = "1";// 入口
	public static final String PAY_PRICE_OPEN = "2";// 入口
	/**
	 * Prices are strings shown exactly as written between "信息费" and " 元", so "0.01" renders as "
	 * 0.01 元". They are never parsed as numbers.
	 */
	public static final String PAY_PRICE_PAUSE_MENU = "0.01";// 暂停购买
	public static final String PAY_PRICE_EXIT_GAME = "0.01";// 退出游戏购买
	public static final String PAY_PRICE_MENU_GIFT = "8";// 主菜单礼品包
	public static final String PAY_PRICE_GAME_GIFT = "10";// 游戏中礼品包
	public static final String PAY_PRICE_GAME_FAIL_GIFT = "6";// 游戏失败礼品包
	public static final String PAY_PRICE_PROP_SHIELD = "4";// 护盾
	public static final String PAY_PRICE_PROP_RUSH = "5";// 火箭
	/** 提示玩家购得复活次数等 */
	public static final int PROP_PAY_FUHUO_NUM = 1;// 入口
	/**
	 * Each offer shows its count and, once paid, grants it; a pack grants that many shields and as
	 * many rushes.
	 */
	public static final int PROP_PAY_OPEN_NUM = 1;// 入口
	public static final int PROP_PAY_PAUSE_NUM = 8;// 暂停购买
	public static final int PROP_PAY_EXIT_NUM = 8;// 退出游戏购买
	public static final int PROP_PAY_GIFT_MENU_NUM = 10;// 主菜单礼品包
	public static final int PROP_PAY_GIFT_GAME_NUM = 10;// 游戏中礼品包
	public static final int PROP_PAY_GIFT_GAME_FAIL_NUM = 10;// 游戏失败礼品包
	/** 单件型道具 */
	public static final int PROP_PAY_SINGLE_SHIELD_NUM = 5;// 护盾
	public static final int PROP_PAY_SINGLE_RUSH_NUM = 5;// 火箭

}

/*
 * Declares the operations that game scenes call on their host: rankings, notices, version, SIM
 * identifiers, purchases by pay index, gifts, help screens and exit. Most return void, so any
 * result they produce must reach the game by another path.
 */
package com.sg.gardavio.gameLogic.scene;

public interface DialogIntereface {
	/**
	 * 获取排行榜
	 */
	public void getRankList();
	/**
	 * 获取版本号
	 */
	public String getVersion();
	/**
	 * 浏览器提交更新信息
	 * */
	public void getNoticeUrl(String noticeurl);
	/**
	 * 获取公告
	 */
	public void getNotice();
	/**
	 * 退出游戏
	 */
	public void exit();
	/**
	 * 提交排行
	 */
	public void upLoadRankInfo(String rank);
	/**
	 * 获取设备SIMID
	 */
	public int getSimId();
	/**
	 * 获取SIM卡序列号
	 */
	public int getSimsId();
	/**
	 * 短信接口
	 * */
	public void getEventCount(String money);
	/**
	 * 关于
	 */
	public void about();
	/**
	 * 帮助
	 */
	public void help();
	/**
	 * 更多游戏
	 */
	public void moreGame();
	/**
	 * 补充物品
	 */
	public void reSuiGoods();
	/**
	 * 内置商店
	 */
	public void sendMessage(int payIndex);
	/**
	 * 360云平台LOG
	 */
	public void log360();

	public void getActiveGift();

	public void setUserName();

	public boolean isMusicEnable();

	/**
	 * Shows a short text message; what the values of durationLong mean is left to the implementer.
	 */
	public void getToast(String con, int durationLong);
}

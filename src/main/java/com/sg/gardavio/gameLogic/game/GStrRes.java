/*
 * Each constant carries a fixed text that get returns, so a dialog looks up its message by
 * constant rather than by string.
 */
package com.sg.gardavio.gameLogic.game;

/**
 * The texts that the dialogs show.
 */
public enum GStrRes {
    point_reborn("立即复活，继续战斗！"),
    point_super("超值礼包，战力大增！"),
    point_gold("金币礼包，金币多多！"),
    point_new("新手礼包，助你轻松起步！"),
    point_new_BD("新手礼包，超值优惠！"),
    point_chanllenge("挑战礼包，助你闯过难关！"),
    point_goods("道具礼包，补充道具！"),
    point_luckfootball("幸运转盘礼包，好礼转不停！"),
    point_luckfootball_hf("幸运转盘礼包，赢取话费！"),
    point_free("免费礼包，快来领取！");

    private final String text;

    GStrRes(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }
}

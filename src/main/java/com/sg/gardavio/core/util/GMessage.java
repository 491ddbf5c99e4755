package com.sg.gardavio.core.util;

import com.sg.gardavio.GMain;
import com.sg.gardavio.gameLogic.util.Toast;

/**
 * The payment module: the channel and its SDKs, the prices, and the items bought.
 */
public class GMessage {
    // Channel SDKs that the build carries; the desktop build carries none.
    public static boolean IS_BDDK = false;
    public static boolean isXiaoMi = false;
    public static boolean isSGWF = false;
    public static boolean isHave360SDK = false;

    /**
     * Prices in yuan, indexed by payIndex. 0 stands for 0.1 yuan.
     */
    public static final int[] PRICE_INT = {0, 2, 2, 6, 4, 20, 10, 6, 2, 4, 6, 8, 10, 15, 6, 6, 10, 30, 2, 2, 6};
    public static final int[] PRICE_INT_BD = {1, 2, 2, 6, 4, 20, 10, 6, 2, 4, 6, 8, 10, 15, 6, 6, 10, 30, 2, 2, 6};
    public static final int[] PRICE_INT_XIAOMI = {1, 2, 2, 5, 4, 20, 10, 6, 2, 4, 6, 8, 10, 15, 5, 5, 10, 30, 2, 2, 5};

    /**
     * The items bought, by payIndex; GRecord keeps them.
     */
    static final boolean[] buyed = new boolean[PRICE_INT.length];
    private static int channel;
    private static int payIndex;

    public static int getChannel() {
        return channel;
    }

    public static void setChannel(int channel) {
        GMessage.channel = channel;
    }

    public static void setPayIndex(int payIndex) {
        GMessage.payIndex = payIndex;
    }

    /**
     * Hands the payment to the platform's store.
     */
    public static void send(int payIndex) {
        GMain.dialog.sendMessage(payIndex);
    }

    /**
     * Tells the player that paying for the item from setPayIndex failed.
     */
    public static void sendFail() {
        Toast.ToastInfo("计费点" + payIndex + "支付失败", 2);
    }

    public static boolean isBuyed(int payIndex) {
        return buyed[payIndex];
    }
}

package com.sg.gardavio.gameLogic.util;

import java.time.LocalDate;

/**
 * The daily VIP award. The award and its day go into the record.
 */
public class CheckDay {
    public static boolean vipAward;
    public static long vipDay;

    /**
     * True once a day until setVipAward(false); the first call on a new day gives it back.
     */
    public static boolean isVipAward() {
        long today = LocalDate.now().toEpochDay();
        if (vipDay != today) {
            vipDay = today;
            vipAward = true;
        }
        return vipAward;
    }

    public static void setVipAward(boolean award) {
        vipDay = LocalDate.now().toEpochDay();
        vipAward = award;
    }
}

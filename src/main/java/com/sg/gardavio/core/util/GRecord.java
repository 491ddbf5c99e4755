/*
 * Saves and loads the player's state in a Preferences store named by the record index. writeRecord
 * copies the coins, red packets, shields, VIP flag and day, and one flag per item from GPlayData,
 * CheckDay and GMessage.buyed; readRecord copies the same keys back. Keys missing from the store
 * read as 0 or false, so an empty record gives a fresh player.
 */
package com.sg.gardavio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sg.gardavio.gameLogic.game.GPlayData;
import com.sg.gardavio.gameLogic.util.CheckDay;

/**
 * The saved records, in libGDX Preferences. Record 0 is the player's data.
 */
public class GRecord {

    public static void writeRecord(int index) {
        Preferences record = Gdx.app.getPreferences("gardavio_record" + index);
        record.putInteger("crystal", GPlayData.getCrystal());
        record.putInteger("redPacket", GPlayData.getRedPacketNum());
        record.putInteger("shield", GPlayData.getShield());
        record.putBoolean("vipAward", CheckDay.vipAward);
        record.putLong("vipDay", CheckDay.vipDay);
        // There is one key per buyed entry, buyed0 up to buyed20 for its 21 entries.
        for (int i = 0; i < GMessage.buyed.length; i++) {
            record.putBoolean("buyed" + i, GMessage.buyed[i]);
        }
        // The values reach the disk only on flush.
        record.flush();
    }

    public static void readRecord(int index) {
        Preferences record = Gdx.app.getPreferences("gardavio_record" + index);
        GPlayData.setCrystal(record.getInteger("crystal"));
        GPlayData.setRedPacketNum(record.getInteger("redPacket"));
        GPlayData.setShield(record.getInteger("shield"));
        CheckDay.vipAward = record.getBoolean("vipAward");
        CheckDay.vipDay = record.getLong("vipDay");
        for (int i = 0; i < GMessage.buyed.length; i++) {
            GMessage.buyed[i] = record.getBoolean("buyed" + i);
        }
    }
}

/*
 * Holds the player's counters as static fields shared across the game. GRecord reads them through
 * the getters and restores them through the setters, while addCrystal and addShield change them in
 * place.
 */
package com.sg.gardavio.gameLogic.game;

/**
 * The player's coins, red packets and shields. GRecord saves them.
 */
public class GPlayData {
    private static int crystal;
    private static int redPacketNum;
    private static int shield;

    public static int getCrystal() {
        return crystal;
    }

    public static void setCrystal(int crystal) {
        GPlayData.crystal = crystal;
    }

    /**
     * num is added as given, so a negative value takes coins away.
     */
    public static void addCrystal(int num) {
        crystal += num;
    }

    public static int getRedPacketNum() {
        return redPacketNum;
    }

    public static void setRedPacketNum(int redPacketNum) {
        GPlayData.redPacketNum = redPacketNum;
    }

    public static int getShield() {
        return shield;
    }

    public static void setShield(int shield) {
        GPlayData.shield = shield;
    }

    public static void addShield() {
        shield++;
    }
}

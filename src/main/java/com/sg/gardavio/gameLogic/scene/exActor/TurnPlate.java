package com.sg.gardavio.gameLogic.scene.exActor;

/**
 * The lucky wheel.
 */
public class TurnPlate {

    /**
     * Whether the wheel pays phone credit. Nothing in this program sets it.
     */
    public static boolean isHuafei() {
        return false;
    }
}

package com.sg.gardavio.gameLogic.scene.mainScene;

/**
 * The battle's pause; GStage does not act the game layer while it is paused.
 */
public class GScene {
    private static boolean pause;

    public static void pauseGame(boolean pause) {
        GScene.pause = pause;
    }

    public static boolean isPause() {
        return pause;
    }
}

package com.sg.gardavio.gameLogic.scene.mainScene;

public class GPlayUI {
    private static final GPlayUI ui = new GPlayUI();

    public static GPlayUI getUI() {
        return ui;
    }

    /**
     * Whether the menu UI, not a battle, is on screen. This program holds no battle.
     */
    public boolean isUI() {
        return true;
    }
}

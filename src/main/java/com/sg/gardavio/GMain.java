/*
 * Runs the game for libGDX. create sets up the stage at a fixed 800 by 480 size and loads record
 * 0. render clears to black, then acts and draws the stage each frame; resize and dispose pass
 * straight to GStage. The static dialog holds the platform services given to the constructor, so
 * it is set before create runs, and other classes reach those services through it.
 */
package com.sg.gardavio;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.sg.gardavio.core.util.GRecord;
import com.sg.gardavio.core.util.GStage;
import com.sg.gardavio.gameLogic.scene.DialogIntereface;

public class GMain implements ApplicationListener {
    /**
     * The platform services of the device the game runs on.
     */
    public static DialogIntereface dialog;

    public GMain(DialogIntereface dialog) {
        GMain.dialog = dialog;
    }

    public static int gameWidth() {
        return 800;
    }

    public static int gameHeight() {
        return 480;
    }

    public static float centerX() {
        return gameWidth() / 2f;
    }

    public static float centerY() {
        return gameHeight() / 2f;
    }

    @Override
    public void create() {
        GStage.init(gameWidth(), gameHeight());
        // Loading record 0 here fills GPlayData, CheckDay and GMessage.buyed before any dialog
        // reads them.
        GRecord.readRecord(0);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GStage.render();
    }

    @Override
    public void resize(int width, int height) {
        GStage.resize(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        GStage.dispose();
    }
}

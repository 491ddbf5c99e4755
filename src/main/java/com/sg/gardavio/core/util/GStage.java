package com.sg.gardavio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.sg.gardavio.gameLogic.scene.mainScene.GScene;

/**
 * The one stage of the game, with libGDX's y-up camera and one group per GLayer. It is also the
 * input processor.
 */
public class GStage {
    private static Stage stage;

    public static void init(float width, float height) {
        stage = new Stage(new StretchViewport(width, height));
        for (GLayer layer : GLayer.values()) {
            stage.addActor(layer != GLayer.game ? new Group() : new Group() {
                @Override
                public void act(float delta) {
                    // The battle stands still while it is paused.
                    if (!GScene.isPause()) {
                        super.act(delta);
                    }
                }
            });
        }
        Gdx.input.setInputProcessor(stage);
    }

    public static void addToLayer(GLayer layer, Actor actor) {
        ((Group) stage.getRoot().getChild(layer.ordinal())).addActor(actor);
    }

    public static void render() {
        stage.act();
        stage.draw();
    }

    public static void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    public static void dispose() {
        stage.dispose();
    }
}

/*
 * Shows a short message as a white label centred on the screen in the top layer, and removes it
 * after the given number of seconds.
 */
package com.sg.gardavio.gameLogic.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sg.gardavio.GMain;
import com.sg.gardavio.core.util.GLayer;
import com.sg.gardavio.core.util.GStage;

public class Toast {

    /**
     * Shows the text in the middle of the top layer for the given seconds.
     */
    public static void ToastInfo(String text, int seconds) {
        // The label wraps at the full game width. It is centred twice: the text inside the label,
        // and the label on the screen middle.
        Label label = GUITools.getLabel(text, Color.WHITE, 1.5f, GMain.gameWidth());
        label.setAlignment(Align.center);
        label.setPosition(GMain.centerX(), GMain.centerY(), Align.center);
        // The delay runs as the top layer acts, and that layer is not held by the battle pause, so
        // the label always leaves on its own.
        label.addAction(Actions.delay(seconds, Actions.removeActor()));
        GStage.addToLayer(GLayer.top, label);
    }
}

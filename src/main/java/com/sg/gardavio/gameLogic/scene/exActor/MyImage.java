/*
 * Extends scene2d's Image with the placement, animation and input helpers that the dialogs use.
 * Positions are set by the centre or against another actor's edges, in the parent coordinates that
 * getX and getY use. A MyClickListener callback is wrapped in a ClickListener, so it fires on a
 * completed tap.
 */
package com.sg.gardavio.gameLogic.scene.exActor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class MyImage extends Image {

    public interface MyClickListener {
        void click();
    }

    public MyImage(TextureRegion region) {
        super(region);
    }

    /**
     * Shows the new region at its own size.
     */
    public void setRegion(TextureRegion region) {
        setDrawable(new TextureRegionDrawable(region));
        // Without the resize, the image would keep its old bounds and stretch the new region into
        // them.
        setSize(getPrefWidth(), getPrefHeight());
    }

    public float getCenterX() {
        return getX(Align.center);
    }

    public float getCenterY() {
        return getY(Align.center);
    }

    public void setCenterPosition(float x, float y) {
        setPosition(x, y, Align.center);
    }

    /**
     * Places this image outside target on the sides that the Align bits name, centred on the
     * others, and moves it offset further out.
     */
    public void alignActor(Actor target, int align, int offset) {
        // Starting from centred means an axis with no bits set stays centred: a 40-wide image on a
        // target spanning 100 to 200 starts at x 130.
        float x = target.getX(Align.center) - getWidth() / 2;
        float y = target.getY(Align.center) - getHeight() / 2;
        // Left wins over right, and bottom over top, when both are set. With left, an offset of 5
        // and the target at x 100, a 40-wide image goes to 55.
        if ((align & Align.left) != 0) {
            x = target.getX() - getWidth() - offset;
        } else if ((align & Align.right) != 0) {
            x = target.getRight() + offset;
        }
        if ((align & Align.bottom) != 0) {
            y = target.getY() - getHeight() - offset;
        } else if ((align & Align.top) != 0) {
            y = target.getTop() + offset;
        }
        setPosition(x, y);
    }

    /**
     * Pulses between the given scale and its own size, without end.
     */
    public void standOut(float scale) {
        // Scaling about the centre keeps the pulse in place instead of growing from the lower-left
        // corner.
        setOrigin(Align.center);
        // Each call adds another forever action, so two calls run two pulses at once.
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.4f), Actions.scaleTo(1, 1, 0.4f))));
    }

    public void addClickListener(final MyClickListener listener) {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.click();
            }
        });
    }
}

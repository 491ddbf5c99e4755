package com.sg.gardavio.gameLogic.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.gardavio.core.util.GAssetsManager;
import com.sg.gardavio.gameLogic.scene.exActor.MyImage;

public class GUITools {
    private static final ObjectMap<String, ParticleEffect> effects = new ObjectMap<String, ParticleEffect>();
    private static BitmapFont font;

    /**
     * A label in libGDX's default font, wrapped at wrapWidth.
     */
    public static Label getLabel(String text, Color color, float fontScale, float wrapWidth) {
        if (font == null) {
            font = new BitmapFont();
        }
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setFontScale(fontScale);
        label.setWrap(true);
        label.setWidth(wrapWidth);
        label.setHeight(label.getPrefHeight());
        return label;
    }

    /**
     * Lays the label over bg, padX in from its left and padY up from its middle.
     */
    public static void setLabelBG(Label label, Actor bg, float padX, float padY) {
        label.setPosition(bg.getX() + padX, bg.getY(Align.center) + padY, Align.left);
    }

    /**
     * Puts the effect particle/effect.p at the actor's centre into the group.
     */
    public static void addActorPaticle(Actor actor, String effect, Group group, float scaleX, float scaleY) {
        addActorPaticle(effect, group, actor.getX(Align.center), actor.getY(Align.center), scaleX, scaleY, true);
    }

    /**
     * Puts the effect particle/effect.p at (x, y) into the group. Without loop it is removed once
     * it has played.
     */
    public static void addActorPaticle(String effect, Group group, float x, float y, float scaleX, float scaleY, final boolean loop) {
        if (!effects.containsKey(effect)) {
            ParticleEffect loaded = new ParticleEffect();
            loaded.load(Gdx.files.internal("particle/" + effect + ".p"), Gdx.files.internal("particle"));
            effects.put(effect, loaded);
        }
        final ParticleEffect particle = new ParticleEffect(effects.get(effect));
        particle.scaleEffect(scaleX, scaleY, 1);
        particle.setPosition(x, y);
        particle.start();
        group.addActor(new Actor() {
            @Override
            public void act(float delta) {
                super.act(delta);
                particle.update(delta);
                if (particle.isComplete()) {
                    if (loop) {
                        particle.reset(false);
                    } else {
                        remove();
                    }
                }
            }

            @Override
            public void draw(Batch batch, float parentAlpha) {
                particle.draw(batch);
            }
        });
    }

    /**
     * An arrow in the group that bobs down to (x, y). It lets taps through to what it points at.
     */
    public static Actor addArrow(float x, float y, Group group) {
        MyImage arrow = new MyImage(GAssetsManager.getTextureAtlas("ui/arrow.pack").findRegion("arrow"));
        arrow.setPosition(x, y + 20, Align.bottom);
        arrow.setTouchable(Touchable.disabled);
        arrow.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, -20, 0.4f), Actions.moveBy(0, 20, 0.4f))));
        group.addActor(arrow);
        return arrow;
    }
}

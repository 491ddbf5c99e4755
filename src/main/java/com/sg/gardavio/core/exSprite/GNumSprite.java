/*
 * Draws a string as a row of glyphs cut from one texture strip, picking each glyph by the
 * character's index in the digits-then-extra-characters list. setNum replaces the text and resizes
 * the actor to fit it, and setPosition places the actor by the alignment point chosen at
 * construction.
 */
package com.sg.gardavio.core.exSprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a text from a strip of equal-width glyphs: "0123456789", then the given chars.
 */
public class GNumSprite extends Actor {
    private final TextureRegion[] glyphs;
    private final String chars;
    private final int spacing;
    private final int align;
    private String text;

    public GNumSprite(TextureRegion strip, String text, String chars, int spacing, int align) {
        this.chars = "0123456789" + chars;
        this.spacing = spacing;
        this.align = align;
        // The strip is cut into one equal cell per character: 12 characters in a 240-pixel strip
        // give 20-pixel glyphs. Integer division drops any remainder.
        glyphs = strip.split(strip.getRegionWidth() / this.chars.length(), strip.getRegionHeight())[0];
        setNum(text);
    }

    public void setNum(String text) {
        this.text = text;
        // The width counts a gap between glyphs but none after the last: 3 glyphs 20 wide with
        // spacing 2 give 3 * 22 - 2 = 64.
        setSize(text.length() * (glyphs[0].getRegionWidth() + spacing) - spacing, glyphs[0].getRegionHeight());
    }

    /**
     * The position is the point that the align of the constructor names.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y, align);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        for (int i = 0; i < text.length(); i++) {
            // A character missing from chars gives index -1, and the array access then throws.
            batch.draw(glyphs[chars.indexOf(text.charAt(i))], getX() + i * (glyphs[0].getRegionWidth() + spacing), getY());
        }
    }
}

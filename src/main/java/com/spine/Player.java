/*
 * Wraps a Spine skeleton in a scene2d actor. createPlayer loads the skeleton data and builds a
 * skeleton and an animation state from it, then starts the animation named by the State constant
 * on track 0. act advances the animation and applies it, and draw copies the actor's position and
 * scale onto the skeleton before rendering it with the one shared SkeletonRenderer. free detaches
 * the actor and clears its tracks.
 */
package com.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * A spine skeleton from spine/name.json, playing one animation at the actor's position and scale.
 */
public class Player extends Actor {
    private static final SkeletonRenderer renderer = new SkeletonRenderer();
    private Skeleton skeleton;
    private AnimationState animation;

    public static Player createPlayer(String name, boolean loop, State state) {
        // Each call reads and parses the JSON file again; nothing is cached between players.
        SkeletonData data = new SkeletonJson(new TextureAtlas()).readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
        Player player = new Player();
        player.skeleton = new Skeleton(data);
        player.animation = new AnimationState(new AnimationStateData(data));
        // The enum constant's name is used as the animation name, so it must match an animation in
        // the file exactly.
        player.animation.setAnimation(0, state.name(), loop);
        return player;
    }

    public float getCenterY() {
        return getY(Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        animation.update(delta);
        // Apply comes after update, so the pose shows the time just added.
        animation.apply(skeleton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the position and scale are passed on; the actor's rotation and size do not reach
        // the skeleton.
        skeleton.setPosition(getX(), getY());
        skeleton.setScale(getScaleX(), getScaleY());
        // World transforms must be recomputed after moving or scaling, or the bones would draw in
        // their old place.
        skeleton.updateWorldTransform();
        renderer.draw(batch, skeleton);
    }

    /**
     * Removes the player and lets its animation go.
     */
    public void free() {
        remove();
        // Clearing the tracks stops the animation from holding or applying further state once the
        // actor is gone.
        animation.clearTracks();
    }
}

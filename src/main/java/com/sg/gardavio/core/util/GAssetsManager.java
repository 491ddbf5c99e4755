package com.sg.gardavio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

public class GAssetsManager {
    private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();

    /**
     * Loads the atlas on the first call and hands back the same one after.
     */
    public static TextureAtlas getTextureAtlas(String path) {
        TextureAtlas atlas = atlases.get(path);
        if (atlas == null) {
            atlas = new TextureAtlas(Gdx.files.internal(path));
            atlases.put(path, atlas);
        }
        return atlas;
    }
}

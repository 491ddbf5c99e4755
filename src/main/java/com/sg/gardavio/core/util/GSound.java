/*
 * Plays audio from the sound folder, but only while the platform reports music enabled. Short
 * effects are loaded once per file name and kept for reuse. The voice is streamed as Music, and
 * only one voice plays at a time, because starting another disposes the previous one.
 */
package com.sg.gardavio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.gardavio.GMain;

public class GSound {
    private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
    private static Music voice;

    /**
     * Plays sound/name.ogg as the voice, the one that stopSound() stops.
     */
    public static void playOggSound(String name) {
        if (!GMain.dialog.isMusicEnable()) {
            return;
        }
        // Disposing the old voice first keeps two voices from overlapping and frees the old
        // stream.
        stopSound();
        voice = Gdx.audio.newMusic(Gdx.files.internal("sound/" + name + ".ogg"));
        voice.play();
    }

    public static void stopSound() {
        if (voice != null) {
            voice.dispose();
            voice = null;
        }
    }

    /**
     * Plays sound/file once.
     */
    public static void playSound(String file) {
        if (!GMain.dialog.isMusicEnable()) {
            return;
        }
        Sound sound = sounds.get(file);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + file));
            sounds.put(file, sound);
        }
        sound.play();
    }
}

/*
 * Gives all tests one running game. The static block starts it once, on a daemon thread, and the
 * latch opens when create has finished. run waits for that latch, posts the test body to the
 * render thread and rethrows whatever the body threw. layer and tap reach into the stage's layer
 * groups and send touches through its input processor.
 */
package com.sg.gardavio;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.Vector2;
import com.sg.gardavio.core.util.GLayer;
import com.sg.gardavio.desktop.DesktopLauncher;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once for the test run, in an Lwjgl3 window with DesktopLauncher's platform and an
 * empty record under target/prefs, and runs test bodies on its render thread.
 */
public class GameRunner {
    private static final CountDownLatch created = new CountDownLatch(1);

    static {
        // Deleting the old files gives each run an empty record, so counters loaded from it start
        // at 0.
        File prefs = new File("target/prefs");
        File[] old = prefs.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // An absolute path puts the record files in the folder the lines above just emptied.
        config.setPreferencesConfig(prefs.getAbsolutePath(), Files.FileType.Absolute);
        config.setWindowedMode(GMain.gameWidth(), GMain.gameHeight());
        Thread thread = new Thread(() -> new Lwjgl3Application(new GMain(new DesktopLauncher()) {
            @Override
            public void create() {
                super.create();
                created.countDown();
            }
        }, config));
        // A daemon thread lets the JVM end when the tests finish, even with the window still open.
        thread.setDaemon(true);
        thread.start();
    }

    public static void run(Runnable body) throws Throwable {
        // The window and create get up to 60 seconds to come up before every test fails.
        if (!created.await(60, TimeUnit.SECONDS)) {
            throw new AssertionError("the game did not start");
        }
        FutureTask<Void> task = new FutureTask<Void>(body, null);
        // Test bodies touch the stage and GL state, which belong to the render thread, so they are
        // posted there instead of run on the test thread.
        Gdx.app.postRunnable(task);
        try {
            task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwrapping the cause makes a failed assertion inside the body fail the test as
            // itself.
            throw e.getCause();
        }
    }

    public static Group layer(GLayer layer) {
        // The stage is found as the input processor that GStage set. Its root's children are the
        // layer groups, in GLayer order.
        return (Group) ((Stage) Gdx.input.getInputProcessor()).getRoot().getChild(layer.ordinal());
    }

    /**
     * Taps the middle of the actor through the stage's input processor, as a player would.
     */
    public static void tap(Actor actor) {
        // The actor's centre goes from local to stage coordinates, then to screen coordinates with
        // y pointing down, which is what touch events take.
        Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        // A touchDown followed by a touchUp at the same point on pointer 0 makes a complete click
        // for the ClickListener.
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
    }
}

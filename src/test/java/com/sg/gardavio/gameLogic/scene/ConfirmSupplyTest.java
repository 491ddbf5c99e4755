/*
 * Drives the supply dialogs through the running game and checks what the player sees and keeps:
 * how many groups the ui layer gains or loses, which toast appears last, what GPlayData and the
 * saved record hold, and whether the game layer stays paused. Each test runs its body on the
 * render thread through GameRunner and taps images found by their atlas region name. Tests that
 * change the channel, SDK flags, the sim property or the record restore them in finally blocks,
 * because all tests share one game.
 */
package com.sg.gardavio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.gardavio.GameRunner;
import com.sg.gardavio.core.util.GLayer;
import com.sg.gardavio.core.util.GMessage;
import com.sg.gardavio.core.util.GRecord;
import com.sg.gardavio.core.util.GStage;
import com.sg.gardavio.gameLogic.game.GPlayData;
import com.sg.gardavio.gameLogic.scene.exActor.MyImage;
import com.sg.gardavio.gameLogic.scene.mainScene.GScene;
import com.sg.gardavio.gameLogic.util.CheckDay;
import com.spine.Player;
import org.junit.Test;

import java.time.LocalDate;

import static com.sg.gardavio.GameRunner.tap;
import static org.junit.Assert.*;

public class ConfirmSupplyTest {

    /**
     * The newest image in the layer's dialogs that shows the region.
     */
    private static MyImage find(GLayer layer, String region) {
        // Every group in the layer is scanned and the last match is kept, so the newest dialog
        // wins when an older one showing the same region is still open.
        MyImage found = null;
        for (Actor dialog : GameRunner.layer(layer).getChildren()) {
            if (dialog instanceof Group) {
                for (Actor actor : ((Group) dialog).getChildren()) {
                    // The casts expect every MyImage in a dialog to draw an atlas region; a
                    // drawable of another kind throws ClassCastException.
                    if (actor instanceof MyImage && ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((MyImage) actor).getDrawable()).getRegion()).name.equals(region)) {
                        found = (MyImage) actor;
                    }
                }
            }
        }
        // The region name is the failure message, so an image that is not found is named in the
        // report.
        assertNotNull(region, found);
        return found;
    }

    private static String toast() {
        // The newest child of the top layer is taken as the latest toast.
        return ((Label) GameRunner.layer(GLayer.top).getChildren().peek()).getText().toString();
    }

    private static int shown() {
        // The ui layer's child count is how the tests see dialogs open and close.
        return GameRunner.layer(GLayer.ui).getChildren().size;
    }

    @Test
    public void buyAndCancelCloseTheDialogUnpaid() throws Throwable {
        GameRunner.run(() -> {
            int shown = shown();
            ConfirmSupply.initSupply(3);
            // A dialog for item 3 adds two children to the ui layer, and the next request while it
            // is open must add nothing.
            assertEquals(shown + 2, shown());
            ConfirmSupply.initSupply(3);
            assertEquals(shown + 2, shown());
            // Tapping region 01 is expected to close both groups and send the payment. The desktop
            // store fails it, which leaves the failure toast for item 3.
            tap(find(GLayer.ui, "01"));
            assertEquals(shown, shown());
            assertEquals("计费点3支付失败", toast());
            ConfirmSupply.initSupply(6);
            assertEquals(shown + 2, shown());
            // Region crjj closes the dialog as well, and item 6 also ends in its failure toast.
            tap(find(GLayer.ui, "crjj"));
            assertEquals(shown, shown());
            assertEquals("计费点6支付失败", toast());
            ConfirmSupply.initSupply(5);
            // If the dialog for item 5 held no Player, spine stays null and the check after the
            // tap throws NullPointerException.
            Actor spine = null;
            for (Actor actor : ((Group) GameRunner.layer(GLayer.ui).getChildren().peek()).getChildren()) {
                if (actor instanceof Player) {
                    spine = actor;
                }
            }
            tap(find(GLayer.ui, "01"));
            // Closing the dialog must also detach its Spine Player.
            assertFalse(spine.hasParent());
        });
    }

    @Test
    public void confirmFollowsChannelSdkAndSim() throws Throwable {
        GameRunner.run(() -> {
            try {
                // With channel 0 and no SDK flag the check is false. Each of channels 1 to 4 turns
                // it on, and so does isXiaoMi on its own.
                assertFalse(ConfirmSupply.isDXLTMMParent());
                for (int channel = 1; channel <= 4; channel++) {
                    GMessage.setChannel(channel);
                    assertTrue(ConfirmSupply.isDXLTMMParent());
                    assertTrue(ConfirmSupply.isShowConfirm(1));
                }
                GMessage.setChannel(0);
                GMessage.isXiaoMi = true;
                assertTrue(ConfirmSupply.isDXLTMMParent());
                GMessage.isXiaoMi = false;

                // Channel 6 hides the confirmation for items 1 and 13 but shows it for item 14. A
                // sim property of 1, read by the launcher's sim getters, brings the confirmation
                // back for item 1.
                GMessage.setChannel(6);
                assertFalse(ConfirmSupply.isShowConfirm(1));
                assertFalse(ConfirmSupply.isShowConfirm(13));
                assertTrue(ConfirmSupply.isShowConfirm(14));
                System.setProperty("sim", "1");
                assertTrue(ConfirmSupply.isShowConfirm(1));
                System.clearProperty("sim");

                GMessage.setChannel(0);
                // With isSGWF set, item 2 needs no confirmation, while item 3 does until
                // isNoConfirm is set. Clearing isSGWF shows the confirmation for item 3 again,
                // even though isNoConfirm is still true.
                GMessage.isSGWF = true;
                assertFalse(ConfirmSupply.isShowConfirm(2));
                assertTrue(ConfirmSupply.isShowConfirm(3));
                ConfirmSupply.isNoConfirm = true;
                assertFalse(ConfirmSupply.isShowConfirm(3));
                GMessage.isSGWF = false;
                assertTrue(ConfirmSupply.isShowConfirm(3));

                // Channel 6 with SIM 0 pays item 1 at once, and leaves the next dialog free to open.
                GMessage.setChannel(6);
                int shown = shown();
                // Without a confirmation the request pays at once, so the ui layer gains no groups
                // and the failure toast is already there.
                ConfirmSupply.initSupply(1);
                assertEquals(shown, shown());
                assertEquals("计费点1支付失败", toast());
                assertFalse(ConfirmSupply.isNoConfirm);
                GMessage.setChannel(0);
                // Back on channel 0 the same item opens the two-group dialog again, and tapping
                // crjj closes it so it does not reach later tests.
                ConfirmSupply.initSupply(1);
                assertEquals(shown + 2, shown());
                tap(find(GLayer.ui, "crjj"));
            } finally {
                // Resetting in finally keeps a failed assertion from leaving the channel, the
                // flags or the property set for the other tests.
                GMessage.setChannel(0);
                GMessage.isSGWF = false;
                GMessage.isXiaoMi = false;
                ConfirmSupply.isNoConfirm = false;
                System.clearProperty("sim");
            }
        });
    }

    @Test
    public void luxuryOpensItem5() throws Throwable {
        GameRunner.run(() -> {
            int shown = shown();
            ConfirmSupply.initSupply(3);
            // Tapping region 36 in the dialog for item 3 sets isLuxury and leaves two groups open.
            // The dialog then shows region 11, and confirming pays item 5 instead of item 3.
            tap(find(GLayer.ui, "36"));
            assertTrue(ConfirmSupply.isLuxury);
            assertEquals(shown + 2, shown());
            // find asserts that the image exists; its result is not needed.
            find(GLayer.ui, "11");
            tap(find(GLayer.ui, "crjj"));
            assertEquals("计费点5支付失败", toast());
        });
    }

    @Test
    public void vipClaimPaysOnceADayAndIsSaved() throws Throwable {
        GameRunner.run(() -> {
            // The purchase flag is written into the record and loaded, so item 17 counts as bought
            // without any payment.
            Preferences record = Gdx.app.getPreferences("gardavio_record0");
            try {
                record.putBoolean("buyed17", true).flush();
                GRecord.readRecord(0);
                // The expected totals are 888 coins and 10 red packets on top of what the record
                // held.
                int coins = GPlayData.getCrystal() + 888;
                int packets = GPlayData.getRedPacketNum() + 10;
                ConfirmSupply.initSupply(17);
                // Tapping v4 claims the VIP award. The counters must rise, and the record on disk
                // must hold the new totals at once.
                tap(find(GLayer.ui, "v4"));
                assertEquals(coins, GPlayData.getCrystal());
                assertEquals(packets, GPlayData.getRedPacketNum());
                assertEquals("获得金币X888，红包X10", toast());
                // A fresh Lwjgl3Preferences on the file shows what was flushed to disk, not what
                // the game's own instance holds in memory.
                Preferences saved = new Lwjgl3Preferences(Gdx.files.local("target/prefs/gardavio_record0"));
                assertEquals(coins, saved.getInteger("crystal"));
                assertEquals(packets, saved.getInteger("redPacket"));
                // Zeroing the counters and loading again shows that the totals come back from the
                // record.
                GPlayData.setCrystal(0);
                GPlayData.setRedPacketNum(0);
                GRecord.readRecord(0);
                assertEquals(coins, GPlayData.getCrystal());
                assertEquals(packets, GPlayData.getRedPacketNum());

                ConfirmSupply.initSupply(17);
                // A second claim on the same day, through v5, leaves the coins unchanged.
                tap(find(GLayer.ui, "v5"));
                assertEquals(coins, GPlayData.getCrystal());

                // Setting the saved day to yesterday and loading it makes isVipAward see a new
                // day, so the award turns true again.
                record.putLong("vipDay", LocalDate.now().toEpochDay() - 1).flush();
                GRecord.readRecord(0);
                assertTrue(CheckDay.isVipAward());
            } finally {
                // Clearing the flag and loading again returns the shared game to item 17 not
                // bought.
                record.putBoolean("buyed17", false).flush();
                GRecord.readRecord(0);
            }
        });
    }

    @Test
    public void freeGiftPaysResumesAndCallsBack() throws Throwable {
        GameRunner.run(() -> {
            boolean[] called = {false};
            Actor battle = new Actor();
            // The action moves the actor 10 over one second, so half a second of acting moves it 5
            // unless the game layer is paused.
            battle.addAction(Actions.moveBy(10, 0, 1));
            GStage.addToLayer(GLayer.game, battle);
            GScene.pauseGame(true);
            int coins = GPlayData.getCrystal() + 888;
            int shields = GPlayData.getShield() + 1;
            ConfirmSupply.initFreeGift(() -> called[0] = true);
            battle.getStage().act(0.5f);
            // While the gift is open the pause holds, and the actor stays at x 0.
            assertEquals(0, battle.getX(), 0);
            // The free gift shows on the top layer. Tapping region 39 is expected to lift the
            // pause, run the callback and grant 888 coins and one shield.
            tap(find(GLayer.top, "39"));
            battle.getStage().act(0.5f);
            // The next half second moves the actor by 5, which shows that the pause was lifted.
            assertEquals(5, battle.getX(), 0.01f);
            assertTrue(called[0]);
            assertEquals(coins, GPlayData.getCrystal());
            assertEquals(shields, GPlayData.getShield());
            assertEquals("获得金币X888,护盾X1", toast());
            // Removing the actor keeps it out of the shared game layer for later tests.
            battle.remove();
        });
    }

    @Test
    public void freeReviveCallsBack() throws Throwable {
        GameRunner.run(() -> {
            boolean[] called = {false};
            int shown = shown();
            // The listener overload opens the free revive dialog. Tapping mianfeifuhuo closes it
            // and calls back without any payment.
            ConfirmSupply.initSupply(() -> called[0] = true);
            tap(find(GLayer.ui, "mianfeifuhuo"));
            assertEquals(shown, shown());
            assertTrue(called[0]);
        });
    }
}

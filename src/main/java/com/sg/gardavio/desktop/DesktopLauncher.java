package com.sg.gardavio.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sg.gardavio.GMain;
import com.sg.gardavio.core.util.GMessage;
import com.sg.gardavio.gameLogic.Listener.GTouchListener;
import com.sg.gardavio.gameLogic.scene.ConfirmSupply;
import com.sg.gardavio.gameLogic.scene.DialogIntereface;
import com.sg.gardavio.gameLogic.scene.mainScene.GScene;
import com.sg.gardavio.gameLogic.util.Toast;

/**
 * The desktop start, and the desktop stand-in for the phone platform: its store answers every
 * payment unpaid, and the SDK services with no desktop counterpart only log that they were asked.
 * Settings: -Dchannel=N (the payment channel) and -Dsim=N (the SIM id), both 0 by default.
 * The argument opens a dialog: a pay index 0..20, gift or revive.
 */
public class DesktopLauncher implements DialogIntereface {

    public static void main(String[] args) {
        GMessage.setChannel(Integer.getInteger("channel", 0));
        final String start = args.length > 0 ? args[0] : "";
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("gardavio");
        config.setWindowedMode(GMain.gameWidth(), GMain.gameHeight());
        new Lwjgl3Application(new GMain(new DesktopLauncher()) {
            @Override
            public void create() {
                super.create();
                open(start);
            }
        }, config);
    }

    private static void open(String start) {
        // The listeners stand for the battle scene that opens these dialogs.
        if (start.equals("gift")) {
            GScene.pauseGame(true);
            ConfirmSupply.initFreeGift(log("free gift claimed"));
        } else if (start.equals("revive")) {
            ConfirmSupply.initSupply(log("free revive taken"));
        } else if (!start.isEmpty()) {
            ConfirmSupply.initSupply(Integer.parseInt(start));
        }
    }

    private static GTouchListener log(final String text) {
        return () -> Gdx.app.log("game", text);
    }

    private static void service(String name) {
        Gdx.app.log("platform", name + ": no desktop service");
    }

    @Override
    public void getRankList() {
        service("getRankList");
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void getNoticeUrl(String noticeurl) {
        service("getNoticeUrl " + noticeurl);
    }

    @Override
    public void getNotice() {
        service("getNotice");
    }

    @Override
    public void exit() {
        Gdx.app.exit();
    }

    @Override
    public void upLoadRankInfo(String rank) {
        service("upLoadRankInfo " + rank);
    }

    @Override
    public int getSimId() {
        return Integer.getInteger("sim", 0);
    }

    @Override
    public int getSimsId() {
        return Integer.getInteger("sim", 0);
    }

    @Override
    public void getEventCount(String money) {
        service("getEventCount " + money);
    }

    @Override
    public void about() {
        service("about");
    }

    @Override
    public void help() {
        service("help");
    }

    @Override
    public void moreGame() {
        service("moreGame");
    }

    @Override
    public void reSuiGoods() {
        service("reSuiGoods");
    }

    /**
     * The billing stand-in: every payment goes unpaid.
     */
    @Override
    public void sendMessage(int payIndex) {
        GMessage.sendFail();
    }

    @Override
    public void log360() {
        service("log360");
    }

    @Override
    public void getActiveGift() {
        service("getActiveGift");
    }

    @Override
    public void setUserName() {
        service("setUserName");
    }

    @Override
    public boolean isMusicEnable() {
        return true;
    }

    /**
     * durationLong is read as seconds.
     */
    @Override
    public void getToast(String con, int durationLong) {
        Toast.ToastInfo(con, durationLong);
    }
}

/*
 * Builds modal purchase-confirmation popups on the UI layers, each keyed by a pay index that
 * selects entries from parallel static tables of atlas region names, bubble texts and particle
 * effects. initSupply(int) first asks isShowConfirm whether to skip the popup and call
 * GMessage.send at once. Otherwise it stacks a dimming rectangle, background, content, buy and
 * cancel images, a price label and index-specific extras. The buy handler sends the payment and
 * the cancel handler reports GMessage.sendFail. Both remove the popup, free the static spine
 * player and clear isHaveConfirm, which blocks a second initSupply(int) while one is open.
 * initFreeGift and initSupply(GTouchListener) build variants that notify a listener instead of
 * sending a payment.
 */
package com.sg.gardavio.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sg.gardavio.GMain;
import com.sg.gardavio.core.exSprite.GNumSprite;
import com.sg.gardavio.core.exSprite.GShapeSprite;
import com.sg.gardavio.core.util.GAssetsManager;
import com.sg.gardavio.core.util.GLayer;
import com.sg.gardavio.core.util.GMessage;
import com.sg.gardavio.core.util.GRecord;
import com.sg.gardavio.core.util.GSound;
import com.sg.gardavio.core.util.GStage;
import com.sg.gardavio.gameLogic.Listener.GTouchListener;
import com.sg.gardavio.gameLogic.game.GPlayData;
import com.sg.gardavio.gameLogic.game.GStrRes;
import com.sg.gardavio.gameLogic.scene.exActor.MyImage;
import com.sg.gardavio.gameLogic.scene.exActor.TurnPlate;
import com.sg.gardavio.gameLogic.scene.mainScene.GPlayUI;
import com.sg.gardavio.gameLogic.scene.mainScene.GScene;
import com.sg.gardavio.gameLogic.util.CheckDay;
import com.sg.gardavio.gameLogic.util.GUITools;
import com.sg.gardavio.gameLogic.util.Toast;
import com.spine.Player;
import com.spine.State;

public class ConfirmSupply extends Group {


    private static String[] SupplyCanelButtons = new String[]{"v5", "14", "14", "14", "14"
            , "82", "82", "82", "82", "82", "82", "10", "11", "12"};
    /**
     * Content image region per pay index, 21 entries for indices 0 to 20. When an entry equals the
     * supplyBgs entry at the same index (16, 17 and 19), the image is loaded from the background
     * atlas and hidden.
     */
    private static String[] SupplyContents = new String[]{"v7",
            "15", "14", "23", "16", "11", "12", "13",
            "31", "28", "29",
            "27", "30",
            "32",
            "20", "18", "role", "v1", "17", "e1", "35"};

    /**
     * Background region per pay index, also 21 entries. initSupply(int) reads it first, so an
     * index outside 0 to 20 throws ArrayIndexOutOfBoundsException before anything is added to the
     * stage.
     */
    private static String[] supplyBgs = new String[]{"v6", "06", "06", "06", "06", "03", "04", "05", "04", "04", "04", "04", "04", "04", "03", "03",
            "role", "v1", "06", "e1", "06"};

    /**
     * Bubble text per pay index, resolved once when the class loads, so the IS_BDDK choice at
     * index 7 is fixed from then on. Only indices 3, 5, 6, 7, 14, 15 and 20 are shown as text, and
     * they all hold GStrRes strings. Index 18's bubble is hidden.
     */
    private static String[] supplyInfos = new String[]{"v6", "06", "06",
            GStrRes.point_reborn.get(),
            "06", GStrRes.point_super.get(), GStrRes.point_gold.get(),
            GMessage.IS_BDDK ? GStrRes.point_new_BD.get() : GStrRes.point_new.get(), "04", "04", "04", "04", "04", "04",
            GStrRes.point_chanllenge.get(), GStrRes.point_goods.get(),
            "role", "v1", "06", "e1",
            GStrRes.point_luckfootball.get()};

    /**
     * Particle effect per pay index. An empty string means no effect is attached to the content
     * image.
     */
    private static String[] supplyParticle = new String[]{"ui_viprenwu_jide1", "ui_dingzhi_fghudun", "ui_dingzhi_fghudun", "ui_dingzhi_fghudun", "ui_dingzhi_fgjinbi", "ui_dingzhi_fgchaozhilibao",
            "ui_dingzhi_fgzhiyuan", "", "", "", "", "", "", "", "", "",
            "", "", "ui_dingzhi_fgjinbi", "", "", ""};


    /**
     * Spine set only by addSpineRole (pay indices 5, 6, 7 and the free gift). Every close handler
     * frees it and sets it to null. The spines created for indices 0 and 17 are locals held only
     * by the popup group.
     */
    private static Player player;
    /**
     * Recomputed on each shown popup: false for indices 5, 6 and 17 unless the channel is 3 or 1,
     * true otherwise. It decides whether the price background and number are added.
     */
    private static boolean isShowPrice = true;

    /**
     * When this is true, isShowConfirm returns true for every index, so the popup is always shown.
     */
    public static boolean isDXLTMMParent() {
        return GMessage.getChannel() == 3 || GMessage.getChannel() == 1 || GMessage.getChannel() == 2 || GMessage.getChannel() == 4 || GMessage.isXiaoMi;
    }

    /**
     * Reset to false by every initSupply(int) that builds a popup. It is set to true only after
     * the luxury button on index 3 has opened the index 5 popup.
     */
    public static boolean isLuxury = false;

    private static TextureAtlas supplyAtlas;
    private static TextureAtlas supplyBgAtlas;
    /**
     * Re-entry guard for initSupply(int). It is set before building and cleared by the skip path
     * and by each handler that closes the popup.
     */
    private static boolean isHaveConfirm;
    public static boolean isRebornSupply = false;
    /**
     * One-shot flag. Every initSupply(int) call that passes the guard resets it to false, on both
     * the skip and show paths.
     */
    public static boolean isNoConfirm = false;

    /**
     * Chooses between two layouts: a centred buy button with an X in the bottom-right corner, or
     * buy shifted left with a "crjj" cancel button to its right.
     */
    private static boolean isSHowX() {
        return GMessage.getChannel() == 4 || GMessage.getChannel() == 6
                || GMessage.IS_BDDK || GMessage.isHave360SDK || GMessage.isXiaoMi || GMessage.getChannel() == 7 || GMessage.getChannel() == 8 || GMessage.getChannel() == 18;
    }

    /**
     * Note that && binds tighter than ||, so the last test is the range 8 to 13. Example: channel
     * 6, sim id 0, supply 9 with isSGWF false. The parent check fails, the range matches and the
     * channel 6 branch returns false, so the payment is sent without a popup. Supply 3 on the same
     * channel returns true.
     */
    public static boolean isShowConfirm(int supply) {
        boolean flag = true;
        if (isDXLTMMParent()) {
            flag = true;
        } else {
            if (GMessage.isSGWF && GMain.dialog.getSimId() == 0 && isNoConfirm) {
                flag = false;
            } else if (supply == 1 || supply == 2 || supply == 4 || supply == 18 || supply >= 8 && supply < 14) {
                if (GMessage.getChannel() == 4) {
                    flag = false;
                } else if (GMessage.isSGWF && GMain.dialog.getSimId() == 0) {
                    flag = false;
                } else if (GMessage.getChannel() == 6 && GMain.dialog.getSimId() == 0) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Shows the confirmation popup for payIndex or sends the payment directly. Layout runs in a
     * fixed order: shared layout first, then per-index adjustments that move actors already
     * placed. Moving a block can therefore change positions that later blocks read from bg, buy,
     * canel or content.
     */
    public static void initSupply(final int payIndex) {
        if (isHaveConfirm) {
            return;
        }
        isHaveConfirm = true;
        GMessage.setPayIndex(payIndex);
        // Index 17 plays a voice clip only when not yet bought. Both handlers call
        // GSound.stopSound, which ends it.
        if (payIndex == 17 && !GMessage.isBuyed(17)) {
            GSound.stopSound();
            GSound.playOggSound("bumeixuanzeN");
        }
        // The skip path clears both flags, so the next call is not blocked by the guard.
        if (!isShowConfirm(payIndex)) {
            GMessage.send(payIndex);
            isHaveConfirm = false;
            isNoConfirm = false;
            return;
        } else {
            if (payIndex == 6 || payIndex == 5 || payIndex == 17) {
                isShowPrice = false;
                if (GMessage.getChannel() == 3 || GMessage.getChannel() == 1) {
                    isShowPrice = true;
                }
            } else {
                isShowPrice = true;
            }
            isNoConfirm = false;
        }
        isLuxury = false;
        // Atlases are fetched again on each popup. The handlers set supplyAtlas to null, and every
        // builder reloads it before use.
        supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
        supplyBgAtlas = GAssetsManager.getTextureAtlas("ui/supply_bg.pack");

        final Group group = new Group();
        final GShapeSprite shapeSprite = new GShapeSprite();
        // The dimming rectangle is added to the UI layer on its own, before the group, so it sits
        // below the popup. Each handler must remove it along with the group.
        shapeSprite.createRectangle(true, 0, 0, GMain.gameWidth(), GMain.gameHeight());
        shapeSprite.setColor(0, 0, 0, 0.6f);
        GStage.addToLayer(GLayer.ui, shapeSprite);
        MyImage bg = new MyImage(supplyBgAtlas.findRegion(supplyBgs[payIndex]));
        bg.setCenterPosition(GMain.centerX(), GMain.centerY());
        group.addActor(bg);

        if (payIndex == 16) {
            bg.setY(bg.getY() - 80);
        }
        if (payIndex == 0) {
            bg.setY(bg.getY() - 30);
        }

        // addRoleTalk and addSpineRole call bg.getParent(), so bg must already be in the group, as
        // done just above.
        String roleName = getRoles(payIndex);
        if (!roleName.equals("")) {//是否添加角色说明
            addRoleTalk(payIndex, bg, roleName);
        }
        if (payIndex == 7 || payIndex == 5 || payIndex == 6) {
            addSpineRole(payIndex, bg, false);
        }

        MyImage content = null;
        // For indices 16, 17 and 19 the content entry names a background region, so it is taken
        // from supplyBgAtlas and hidden further down.
        if (SupplyContents[payIndex].equals(supplyBgs[payIndex])) {
            content = new MyImage(supplyBgAtlas.findRegion(SupplyContents[payIndex]));
        } else {
            content = new MyImage(supplyAtlas.findRegion(SupplyContents[payIndex]));
        }
        content.alignActor(bg, Align.bottom, 0);
        // Centres content 11 pixels left of and 5 below the background centre. Indices 1 and 2
        // shift a further 50 left.
        content.setCenterPosition(bg.getCenterX() - 11, bg.getCenterY() - 5);
        if (payIndex == 1 || payIndex == 2) {
            content.setX(content.getX() - 50);
        }
        if (!supplyParticle[payIndex].equals("")) {
            GUITools.addActorPaticle(content, supplyParticle[payIndex], group, 1, 1);
        }


        group.addActor(content);
        if (SupplyContents[payIndex].equals(supplyBgs[payIndex])) {
            content.setVisible(false);
        }
        final MyImage buy = new MyImage(supplyAtlas.findRegion("01"));
        // In the X layout buy is centred on the background's top edge. It switches to the "huoqu"
        // region on channel 4, or on channel 6 or isSGWF when sim id is 0.
        if (isSHowX()) {
            if ((GMessage.getChannel() == 6 || GMessage.isSGWF) && GMain.dialog.getSimId() == 0 || GMessage.getChannel() == 4) {
                buy.setRegion(supplyAtlas.findRegion("huoqu"));
                buy.setPosition(bg.getCenterX() - buy.getWidth() / 2, bg.getY() + bg.getHeight());
            } else {
                buy.setPosition(bg.getCenterX() - buy.getWidth() / 2, bg.getY() + bg.getHeight());
            }
        } else {
            // Buy sits 190 left of centre, leaving the right side for the "crjj" cancel placed at
            // centre + 70 on the same top edge.
            buy.setPosition(bg.getCenterX() - 190, bg.getY() + bg.getHeight());
        }
        // Index 3 skips the highlight here; its own block highlights buy only when
        // isShowConfirm(1) is false.
        if (payIndex != 3) {
            buy.standOut(1.2f);
        }
        group.addActor(buy);
        buy.addClickListener(new MyImage.MyClickListener() {
            @Override
            public void click() {
                isHaveConfirm = false;
                group.remove();
                shapeSprite.remove();
                if (player != null) {
                    player.free();
                    player = null;
                }
                GMessage.send(payIndex);
                supplyAtlas = null;
                if (payIndex == 17) {
                    GSound.stopSound();
                }
            }
        });
        final MyImage canel;
        if (isSHowX()) {
            canel = new MyImage(supplyAtlas.findRegion("X"));
            canel.setPosition(bg.getX() + bg.getWidth() - 50, bg.getY() + 5);
        } else {
            canel = new MyImage(supplyAtlas.findRegion("crjj"));
            canel.setPosition(bg.getCenterX() + 70, bg.getY() + bg.getHeight());
        }
        group.addActor(canel);
        canel.addClickListener(new MyImage.MyClickListener() {
            @Override
            public void click() {
                boolean isShowToast = true;
                if (payIndex == 17 && GMessage.isBuyed(17)) {
                    if (CheckDay.isVipAward()) {
                        GPlayData.addCrystal(888);
                        GPlayData.setRedPacketNum(GPlayData.getRedPacketNum() + 10);
                        Toast.ToastInfo("获得金币X888，红包X10", 2);
                        CheckDay.setVipAward(false);
                        GRecord.writeRecord(0);
                    }
                    isShowToast = false;
                }
                GSound.stopSound();
                group.remove();
                shapeSprite.remove();
                supplyAtlas = null;
                isHaveConfirm = false;
                if (player != null) {
                    player.free();
                    player = null;
                }
                if (payIndex == 17 && !GMessage.isBuyed(17)) {
                    GSound.stopSound();
                }
                // Whether the cancel is reported as a failed payment, which shows its toast.
                if (isShowToast) {
                    GMessage.sendFail();
                }
            }
        });
        GStage.addToLayer(GLayer.ui, group);

        // Indices 14, 15 and 7 add a gift image near the background's left edge with a coin
        // particle. Index 7 shifts content right 50 and the others shift it down 20.
        if (payIndex == 14 || payIndex == 15 || payIndex == 7) {
            if (payIndex == 7) {
                content.setX(content.getX() + 50);
            } else {
                content.setY(content.getY() - 20);
            }
            MyImage gift = new MyImage(supplyAtlas.findRegion("26"));
            gift.setCenterPosition(bg.getX() + gift.getWidth() / 2 + 20, bg.getCenterY());
            GUITools.addActorPaticle("ui_dingzhi_fgjinbi", group, gift.getCenterX() + 64, gift.getCenterY() - 10, 1, 1, true);
            group.addActor(gift);
        }

        if (payIndex == 18 || payIndex == 4) {
            content.setY(content.getY() - 5);
        }

        // Anchored 30 pixels inside the background's top-right corner. It is created even when
        // hidden because numSprite is centred on it, and index 17 repositions both.
        MyImage priceBg = new MyImage(supplyAtlas.findRegion("34"));
        priceBg.setPosition(bg.getX() + bg.getWidth() - 30, bg.getY() + bg.getHeight() - 30, Align.bottom);
        if (isShowPrice) {
            group.addActor(priceBg);
        }
        int price = 0;
        // The BD price table applies only with IS_BDDK and a non-zero sim id, and the third table
        // overrides both when its flag is set.
        if (GMessage.IS_BDDK && GMain.dialog.getSimId() != 0) {
            price = GMessage.PRICE_INT_BD[payIndex];
        } else {
            price = GMessage.PRICE_INT[payIndex];
        }
        if (GMessage.isXiaoMi) {
            price = GMessage.PRICE_INT_XIAOMI[payIndex];
        }
        // The label text is the price followed by ".oo", so a price of 6 gives "￥6.oo". A price of
        // 0 is replaced by "￥0.1".
        GNumSprite numSprite = new GNumSprite(supplyAtlas.findRegion("33"), "￥" + price + ".oo", ".oi￥", -5, Align.bottom);
        if(price==0){
            numSprite.setNum("￥0.1");
        }
        numSprite.setPosition(priceBg.getCenterX(), priceBg.getCenterY());
        if (isShowPrice) {
            group.addActor(numSprite);
        }
        // Index 16's background is lowered 80 earlier, and here the X moves up 115 to match.
        if (payIndex == 16 && isSHowX()) {
            canel.setY(canel.getY() + 115);
        }

        // Content moves down 60, then up 100, a net 40 up from its earlier position. The spine is
        // inserted just below content in draw order.
        if (payIndex == 0) {
            Player player = Player.createPlayer("jide", true, State.idel);
            player.setPosition(bg.getCenterX() + 20, bg.getCenterY() - 20);
            player.setScale(0.6f);
            content.setY(content.getY() - 60);
            group.addActorBefore(content, player);
            content.setY(content.getY() + 100);
        }

        // Re-adding canel moves it to the end of the group, drawing it above the spine and the
        // title image.
        if (payIndex == 17) {
            if(isSHowX()){
                canel.setY(canel.getY() - 85);
            }
            content.setY(bg.getY() + bg.getHeight() - content.getHeight() - 30);
            boolean isBuyed = GMessage.isBuyed(payIndex);
            Player player = Player.createPlayer("bumei", true, State.idel);
            player.setPosition(bg.getX() + 330, bg.getY() + 120);
            player.setScale(0.6f);
            MyImage tiImage = new MyImage(supplyAtlas.findRegion(isBuyed?"v3":"v2"));
            tiImage.setPosition(bg.getCenterX(),bg.getY(),7);
            group.addActor(canel);
            group.addActor(tiImage);
            group.addActor(player);
            // Bought: cancel becomes a centred claim button whose region depends on whether the
            // VIP award is pending. Buy and the price are hidden.
            if (isBuyed) {
                GUITools.addActorPaticle("ui_viprenwu_vip1", group, bg.getCenterX() - 10, bg.getCenterY() - 30, 1, 1, true);
                canel.setRegion(supplyAtlas.findRegion(CheckDay.isVipAward() ? "v4" : "v5"));
                canel.setCenterPosition(bg.getCenterX(), bg.getY() + bg.getHeight() + canel.getHeight() / 2);
                buy.setVisible(false);
                priceBg.setVisible(false);
                numSprite.setVisible(false);
            } else if(GMessage.getChannel()!=3&&GMessage.getChannel()!=1){
                bg.setRegion(supplyBgAtlas.findRegion("v2"));
                bg.setCenterPosition(GMain.centerX(),GMain.centerY());
                tiImage.setVisible(false);
                player.setVisible(false);
                buy.setY(bg.getY() + bg.getHeight());
                priceBg.setPosition(bg.getX() + bg.getWidth() - 30, bg.getY() + bg.getHeight() - 35, Align.bottom);
                numSprite.setPosition(priceBg.getCenterX(), priceBg.getCenterY());
                if(isSHowX()){
                    canel.setY(bg.getY()+10);
                }else{
                    canel.setY(buy.getY());
                }
            }
        }

         // Index 3 adds a luxury button that opens the index 5 popup. It is hidden and buy is
         // recentred when index 1 would skip confirmation, and it is not added at all on channel
         // 3.
         if (payIndex == 3) {
            if (isSHowX()) {
                buy.setX(buy.getX() - 90);
            }
            MyImage luxury = new MyImage(supplyAtlas.findRegion("36"));
            if (isSHowX()) {
                luxury.setPosition(bg.getCenterX() + 20, bg.getY() + bg.getHeight());
            } else {
                luxury.setCenterPosition(canel.getCenterX(), canel.getY() + canel.getHeight() + 50);
            }
            if (GMessage.getChannel() != 3) {
                group.addActor(luxury);
            }
            if(!isShowConfirm(1)){
                buy.standOut(1.2f);
                buy.setX(GMain.centerX() - buy.getWidth() / 2);
                luxury.setVisible(false);
            }
            luxury.standOut(1.2f);
            luxury.addClickListener(new MyImage.MyClickListener() {
                @Override
                public void click() {
                    // The guard is cleared before initSupply(5), otherwise that call would return
                    // at once. isLuxury is set afterwards because initSupply resets it.
                    group.remove();
                    shapeSprite.remove();
                    supplyAtlas = null;
                    if (player != null) {
                        player.free();
                        player = null;
                    }
                    isHaveConfirm = false;
                    initSupply(5);
                    isLuxury = true;
                }
            });
        }

        // While the play UI is active, index 7's cancel button swaps to the "X" or "dq" region to
        // match the layout.
        if (GPlayUI.getUI().isUI()) {
            if (payIndex == 7) {
                if (isSHowX()) {
                    canel.setRegion(supplyAtlas.findRegion("X"));
                } else {
                    canel.setRegion(supplyAtlas.findRegion("dq"));
                }
            }
        }

        // Re-adding content moves it to the top of the group's draw order, above the gift image
        // and the spine role.
        if (payIndex == 7) {
            content.setPosition(content.getX() - 64, content.getY() + 27);
            group.addActor(content);
        }

    }

    /**
     * Returns the role region for the indices that show a speaking role (3, 14, 15, 18 and 20),
     * and "" for all others, meaning no role.
     */
    private static String getRoles(int supply) {
        return supply == 15 ? "24" : supply == 14 ? "22" : supply == 18 ? "25" : supply == 3 ? "bumei1" : supply == 20 ? "bumei1" : "";
    }

    /**
     * Stores the spine in the static player field, which the close handlers free and clear.
     * actor must already have a parent. The spine goes behind it and the bubble above it.
     */
    private static void addSpineRole(int supply, Actor actor, boolean isFree) {
        player = Player.createPlayer("yuanzi", true, State.idel);
        // Placed 120 in from the actor's right edge and 50 below its bottom.
        player.setPosition(actor.getX() + actor.getWidth() - 120, actor.getY() - 50);
        actor.getParent().addActorBefore(actor, player);
        MyImage image = new MyImage(supplyBgAtlas.findRegion("40"));
        image.setPosition(player.getX() - 50, player.getCenterY() - 15, 6);
        // With isFree the free-gift text is used and the supply index is not read for text.
        Label label = GUITools.getLabel(isFree ? GStrRes.point_free.get() : supplyInfos[supply], Color.WHITE, 1, image.getWidth() - 50);
        GUITools.setLabelBG(label, image, 10, 0);
        player.getParent().addActor(image);
        player.getParent().addActor(label);
    }

    /**
     * Places a role image left of bg, below it in draw order, with a speech bubble. bg must
     * already have a parent.
     */
    private static void addRoleTalk(int payIndex, Actor bg, String roleName) {
        MyImage role;
        // Indices 3 and 20 take the role from the story atlas, and index 3 also plays a sound. The
        // others use supplyAtlas, which must be loaded.
        if(payIndex == 3){
            TextureAtlas atlas= GAssetsManager.getTextureAtlas("ui/juqing.pack");
            role = new MyImage(atlas.findRegion(roleName));
            GSound.playSound("reborn.ogg");
        }else if(payIndex == 20){
            TextureAtlas atlas= GAssetsManager.getTextureAtlas("ui/juqing.pack");
            role = new MyImage(atlas.findRegion(roleName));
        }else{
            role = new MyImage(supplyAtlas.findRegion(roleName));
        }
        role.alignActor(bg, Align.left, -30);
        bg.getParent().addActorBefore(bg, role);
        MyImage image = new MyImage(supplyBgAtlas.findRegion("40"));
        // The bubble base position is 30 left of the role at its vertical centre. Index 18 shifts
        // it 150 right and indices 3 and 20 shift it 50 right.
        image.setPosition(role.getX() - 30, role.getCenterY(), 6);
        if (payIndex == 18) {
            image.setX(image.getX() + 150);
        }
        if (payIndex == 3 || payIndex==20) {
            image.setX(image.getX() + 50);
        }
        Label label = GUITools.getLabel(supplyInfos[payIndex], Color.WHITE, 1, image.getWidth() - 50);
        // Index 20 switches to an alternate text when TurnPlate.isHuafei() is true.
        if(payIndex == 20 && TurnPlate.isHuafei()){
            label.setText(GStrRes.point_luckfootball_hf.get());
        }
        GUITools.setLabelBG(label, image, 10, 0);
        if (payIndex == 18) {
            image.setVisible(false);
            label.setVisible(false);
        }
        role.getParent().addActor(image);
        role.getParent().addActor(label);
    }

    /**
     * Shows a free-gift popup on the top layer without touching isHaveConfirm or the pay index.
     * Claiming grants 888 crystals and a shield, unpauses the game, frees the spine and notifies
     * touchListener. Cancelling reports GMessage.sendFail.
     */
    public static void initFreeGift(GTouchListener touchListener) {
        supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
        supplyBgAtlas = GAssetsManager.getTextureAtlas("ui/supply_bg.pack");

        final Group group = new Group();
        final GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, GMain.gameWidth(), GMain.gameHeight());
        shapeSprite.setColor(0, 0, 0, 0.8f);
        GStage.addToLayer(GLayer.ui, shapeSprite);
        MyImage bg = new MyImage(supplyBgAtlas.findRegion("07"));
        bg.setCenterPosition(GMain.centerX(), GMain.centerY());
        group.addActor(bg);
        MyImage content;
        content = new MyImage(supplyAtlas.findRegion("19"));
        content.alignActor(bg, Align.bottom, 0);
        content.setCenterPosition(bg.getCenterX(), bg.getCenterY() - 10);
        group.addActor(content);

        final MyImage buy = new MyImage(supplyAtlas.findRegion("39"));
        buy.setPosition(bg.getCenterX() - buy.getWidth() / 2, bg.getY() + bg.getHeight());
        buy.standOut(1.2f);
        group.addActor(buy);
        group.addActor(GUITools.addArrow(buy.getCenterX(),buy.getCenterY(),group));

        // Called after bg is in the group, as addSpineRole requires. The free text is shown, so
        // index 0 does not select the bubble.
        addSpineRole(0, bg, true);
        buy.addClickListener(new MyImage.MyClickListener() {
            @Override
            public void click() {
                group.remove();
                shapeSprite.remove();
                GPlayData.addCrystal(888);
                GPlayData.addShield();
                Toast.ToastInfo("获得金币X888,护盾X1", 1);
                GScene.pauseGame(false);
                supplyAtlas = null;
                if (player != null) {
                    player.free();
                    player = null;
                }
                touchListener.touch();
            }
        });
        final MyImage canel = new MyImage(supplyAtlas.findRegion("crjj"));
        canel.setPosition(bg.getCenterX() + 70, bg.getY() + bg.getHeight());
        canel.addClickListener(new MyImage.MyClickListener() {
            @Override
            public void click() {
                group.remove();
                shapeSprite.remove();
                supplyAtlas = null;
                GMessage.sendFail();
            }
        });
        GStage.addToLayer(GLayer.top, group);
        MyImage priceBg = new MyImage(supplyAtlas.findRegion("34"));
        priceBg.setPosition(bg.getX() + bg.getWidth() - 30, bg.getY() + bg.getHeight() - 30, Align.bottom);
    }

    /**
     * Shows the index 3 popup with a free-revive button and sets the pay index to 3. Clicking it
     * closes the popup and calls touchListener without sending a payment. The content region is
     * fixed rather than read from SupplyContents.
     */
    public static void initSupply(final GTouchListener touchListener) {
        int payIndex = 3;
        GMessage.setPayIndex(payIndex);
        supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
        supplyBgAtlas = GAssetsManager.getTextureAtlas("ui/supply_bg.pack");

        final Group group = new Group();
        final GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, GMain.gameWidth(), GMain.gameHeight());
        shapeSprite.setColor(0, 0, 0, 0.8f);
        GStage.addToLayer(GLayer.ui, shapeSprite);
        MyImage bg = new MyImage(supplyBgAtlas.findRegion(supplyBgs[3]));
        bg.setCenterPosition(GMain.centerX(), GMain.centerY());
        group.addActor(bg);

        String roleName = getRoles(3);
        if (!roleName.equals("")) {//是否添加角色说明
            addRoleTalk(3, bg, roleName);
        }

        MyImage content;
        content = new MyImage(supplyAtlas.findRegion("44"));
        content.alignActor(bg, Align.bottom, 0);
        content.setCenterPosition(bg.getCenterX(), bg.getCenterY() - 10);
        if (!supplyParticle[3].equals("")) {
            GUITools.addActorPaticle(content, supplyParticle[3], group, 1, 1);
        }

        group.addActor(content);
        if (SupplyContents[3].equals(supplyBgs[3])) {
            content.setVisible(false);
        }
        final MyImage buy = new MyImage(supplyAtlas.findRegion("mianfeifuhuo"));
        buy.setCenterPosition(bg.getCenterX(), bg.getY() + bg.getHeight() + buy.getHeight() / 2);
        buy.standOut(1.2f);
        group.addActor(buy);
        buy.addClickListener(new MyImage.MyClickListener() {
            @Override
            public void click() {
                group.remove();
                shapeSprite.remove();
                supplyAtlas = null;
                touchListener.touch();
            }
        });
        GStage.addToLayer(GLayer.ui, group);
        MyImage priceBg = new MyImage(supplyAtlas.findRegion("34"));
        priceBg.setPosition(bg.getX() + bg.getWidth() - 30, bg.getY() + bg.getHeight() - 30, Align.bottom);
        GNumSprite numSprite = new GNumSprite(supplyAtlas.findRegion("33"), "￥" + GMessage.PRICE_INT[3] + ".oo", ".oi￥", -5, Align.bottom);
        numSprite.setPosition(priceBg.getCenterX(), priceBg.getCenterY());
    }

}

package com.sg.gardavio.gameLogic.flyer.bullet;

/**
 * 导弹
 */
public class DaodanBullet extends Bullet
{
}

package com.sg.gardavio.core.util;

/**
 * The stage layers, drawn in this order.
 */
public enum GLayer {
    game, ui, top
}

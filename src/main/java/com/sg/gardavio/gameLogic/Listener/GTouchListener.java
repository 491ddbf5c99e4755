/*
 * A single-method callback with no arguments, so a lambda can serve as the listener that a dialog
 * calls back.
 */
package com.sg.gardavio.gameLogic.Listener;

public interface GTouchListener {
    void touch();
}

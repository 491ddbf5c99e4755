package com.spine;

/**
 * The animations a Player plays, by name.
 */
public enum State {
    idel
}
